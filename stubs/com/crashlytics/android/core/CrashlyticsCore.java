package com.crashlytics.android.core;

/** Stand-in for the core kit of Crashlytics (not served): holds whether crash reporting is off. */
public class CrashlyticsCore {
    public final boolean disabled;

    public CrashlyticsCore() {
        this(false);
    }

    CrashlyticsCore(boolean disabled) {
        this.disabled = disabled;
    }

    public static class Builder {
        private boolean disabled;

        public Builder disabled(boolean disabled) {
            this.disabled = disabled;
            return this;
        }

        public CrashlyticsCore build() {
            return new CrashlyticsCore(disabled);
        }
    }
}
