// Stand-in for MPAndroidChart's Legend (not served by any registry): while enabled, the chart draws
// a colour box and label for each slice along its bottom edge.
package com.github.mikephil.charting.components;

public class Legend {
    private boolean enabled = true;

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public boolean isEnabled() {
        return enabled;
    }
}
