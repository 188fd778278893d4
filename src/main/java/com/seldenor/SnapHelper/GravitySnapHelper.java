package com.seldenor.SnapHelper;

import androidx.recyclerview.widget.LinearSnapHelper;

/**
 * Snap helper of the outer rewards / dashboard lists. Its callers use only its listener: the
 * adapter is told the position a row snapped to.
 */
public class GravitySnapHelper extends LinearSnapHelper {

    public interface SnapListener {
        void onSnap(int position);
    }
}
