/*
 * A ViewPager that, when the parent leaves its height open (UNSPECIFIED or AT_MOST), takes the
 * height of its tallest attached child instead of filling the space offered. reMeasureCurrentPage
 * stores a position and requests a layout pass so the height is worked out again; onMeasure does
 * not read the stored position.
 */
package com.seldenor.search;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

public class WrapContentViewPager extends ViewPager {

    /**
     * Written by reMeasureCurrentPage only; nothing shown here reads it.
     */
    public int mCurrentPagePosition = 0;

    public WrapContentViewPager(Context context) {
        super(context);
    }

    public WrapContentViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * The first super call lets ViewPager populate its page children so getChildCount sees them.
     * Each child is then measured with an unbounded height, and the tallest becomes an EXACTLY
     * spec: children of 300, 420 and 380 px give 420. An EXACTLY height from the parent passes
     * through unchanged. Exceptions are printed and not rethrown.
     */
    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        try {
            int mode = MeasureSpec.getMode(heightMeasureSpec);
            if (mode == MeasureSpec.UNSPECIFIED || mode == MeasureSpec.AT_MOST) {

                super.onMeasure(widthMeasureSpec, heightMeasureSpec);

                int tallestHeight = 0;
                for (int i = 0; i < getChildCount(); i++) {
                    final View child = getChildAt(i);
                    // The parent's height size goes into the UNSPECIFIED spec only as a hint, so a
                    // child may report more than the space offered.
                    child.measure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(MeasureSpec.getSize(heightMeasureSpec), MeasureSpec.UNSPECIFIED));
                    int h = child.getMeasuredHeight();
                    if (h > tallestHeight) {
                        tallestHeight = h;
                    }
                }
                heightMeasureSpec = MeasureSpec.makeMeasureSpec(tallestHeight, MeasureSpec.EXACTLY);
            }
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Only triggers a new measure and layout; the height still comes from all attached children,
     * not from the page at this position.
     */
    public void reMeasureCurrentPage(int position) {
        mCurrentPagePosition = position;
        requestLayout();
    }
}
