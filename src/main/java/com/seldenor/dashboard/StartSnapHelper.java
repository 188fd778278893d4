/*
 * Makes a scroll end with a child's decorated start edge at the list's padded start, instead of
 * centring it. For a LinearLayoutManager, findSnapView picks the first visible item, or the next
 * one when less than half of the first still shows. calculateDistanceToFinalSnap then returns the
 * pixels left to scroll to that item. Both methods use two OrientationHelpers that are created
 * lazily on first use.
 */
package com.seldenor.dashboard;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSnapHelper;
import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Snaps a list so that the item nearest its start edge lines up with that edge (the dashboard and
 * rewards rows), instead of LinearSnapHelper's centring. Once the last item is fully shown the
 * list stays where it is.
 */
public class StartSnapHelper extends LinearSnapHelper {

    private OrientationHelper mVerticalHelper, mHorizontalHelper;

    @Override
    public int[] calculateDistanceToFinalSnap(@NonNull RecyclerView.LayoutManager layoutManager, @NonNull View targetView) {
        int[] out = new int[2];
        if (layoutManager.canScrollHorizontally()) {
            // A positive distance scrolls forward: with 16 px start padding, a child starting at
            // 130 needs 114 px, while one starting at -80 with no padding needs -80, back.
            out[0] = distanceToStart(targetView, getHorizontalHelper(layoutManager));
        }
        if (layoutManager.canScrollVertically()) {
            out[1] = distanceToStart(targetView, getVerticalHelper(layoutManager));
        }
        return out;
    }

    @Override
    public View findSnapView(RecyclerView.LayoutManager layoutManager) {
        if (!(layoutManager instanceof LinearLayoutManager)) {
            // Layout managers that are not linear keep LinearSnapHelper's centre snapping.
            return super.findSnapView(layoutManager);
        }
        return getStartView((LinearLayoutManager) layoutManager, layoutManager.canScrollHorizontally()
                ? getHorizontalHelper(layoutManager) : getVerticalHelper(layoutManager));
    }

    private int distanceToStart(View targetView, OrientationHelper helper) {
        return helper.getDecoratedStart(targetView) - helper.getStartAfterPadding();
    }

    private View getStartView(LinearLayoutManager layoutManager, OrientationHelper helper) {
        int first = layoutManager.findFirstVisibleItemPosition();
        // With no visible item there is nothing to snap to, and null leaves the list where it
        // stopped.
        if (first == RecyclerView.NO_POSITION) {
            return null;
        }
        // the last item fully in view: no snapping, the list is at its end
        if (layoutManager.findLastCompletelyVisibleItemPosition() == layoutManager.getItemCount() - 1) {
            return null;
        }
        View child = layoutManager.findViewByPosition(first);
        // Keeps the first item when its end coordinate is at least half its decorated size: a 200
        // px item ending at 120 gives 120 ≥ 100 and is kept, while one ending at 60 hands over to
        // the next position.
        if (helper.getDecoratedEnd(child) >= helper.getDecoratedMeasurement(child) / 2 && helper.getDecoratedEnd(child) > 0) {
            return child;
        }
        return layoutManager.findViewByPosition(first + 1);
    }

    /**
     * Built for the first layout manager passed in and reused for every later call;
     * getHorizontalHelper works the same way.
     */
    private OrientationHelper getVerticalHelper(RecyclerView.LayoutManager layoutManager) {
        if (mVerticalHelper == null) {
            mVerticalHelper = OrientationHelper.createVerticalHelper(layoutManager);
        }
        return mVerticalHelper;
    }

    private OrientationHelper getHorizontalHelper(RecyclerView.LayoutManager layoutManager) {
        if (mHorizontalHelper == null) {
            mHorizontalHelper = OrientationHelper.createHorizontalHelper(layoutManager);
        }
        return mHorizontalHelper;
    }
}
