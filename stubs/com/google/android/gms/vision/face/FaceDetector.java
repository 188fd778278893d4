// Stand-in for Google Mobile Vision's FaceDetector (play-services-vision is not served): the
// builder keeps the settings the photo screens give it; no face model is on this machine, so the
// detector reports itself not operational.
package com.google.android.gms.vision.face;

import android.content.Context;

public class FaceDetector {
    public static final int NO_LANDMARKS = 0;
    public static final int ALL_LANDMARKS = 1;

    private final int landmarkType;
    private final boolean trackingEnabled;

    private FaceDetector(Builder builder) {
        landmarkType = builder.landmarkType;
        trackingEnabled = builder.trackingEnabled;
    }

    public boolean isOperational() {
        return false;
    }

    public void release() {
    }

    public static class Builder {
        private final Context context;
        private int landmarkType = NO_LANDMARKS;
        private boolean trackingEnabled = true;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setLandmarkType(int landmarkType) {
            this.landmarkType = landmarkType;
            return this;
        }

        public Builder setTrackingEnabled(boolean trackingEnabled) {
            this.trackingEnabled = trackingEnabled;
            return this;
        }

        public FaceDetector build() {
            return new FaceDetector(this);
        }
    }
}
