// Stand-in for MPAndroidChart's Easing (not served by any registry): the easing options the app
// passes to PieChart.animateY, each mapped to an interpolator.
package com.github.mikephil.charting.animation;

import android.animation.TimeInterpolator;

public class Easing {

    public enum EasingOption {
        Linear,
        EaseInQuart
    }

    /** Interpolator for an option: Linear is t, EaseInQuart is t^4 (slow start, fast end). */
    public static TimeInterpolator getEasingFunctionFromOption(EasingOption option) {
        if (option == EasingOption.EaseInQuart) {
            return t -> t * t * t * t;
        }
        return t -> t;
    }
}
