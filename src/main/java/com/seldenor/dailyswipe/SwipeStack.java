/*
 * Shows an adapter's items as a pile of cards, of which only the top one is handed to a
 * SwipeHelper to be swiped away. onLayout pulls views from the adapter into the pile through
 * addNextView, which inserts each one at child index 0, so the last child is always the top card.
 * reorderItems then places, scales and animates every child and registers the top one with the
 * helper. mCurrentViewIndex is the next adapter position to load, so that value minus the child
 * count is the adapter position of the top card. Removing the top view requests a new layout,
 * which refills the pile up to mNumberOfStackedViews.
 */
package com.seldenor.dailyswipe;

import android.content.Context;
import android.content.res.TypedArray;
import android.database.DataSetObserver;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Adapter;

import com.seldenor.R;

import java.util.Random;

public class SwipeStack extends ViewGroup {

    /**
     * Receives drag events for the top card; each method gets the adapter position of the top
     * card, computed at the moment of the call.
     */
    public interface SwipeProgressListener {

        void onSwipeStart(int position);

        void onSwipeProgress(int position, float progress, View view);

        void onSwipeEnd(int position);

    }

    /**
     * Swipe callbacks arrive before the card is removed, so their position is the card that left;
     * onStackEmpty arrives after a removal leaves no children.
     */
    public interface SwipeStackListener {

        void OnViewClicked(int position);
        void onViewSwipedToLeft(int position);

        void onViewSwipedToRight(int position);

        void onViewSwipedToTop(int position);

        void onStackEmpty();

    }

    /**
     * Bundle keys used when saving and restoring state; the index key holds the top card's
     * position, not the next load position.
     */
    public static final String KEY_SUPER_STATE= "superState";
    public static final String KEY_CURRENT_INDEX = "currentIndex";

    public static final int DEFAULT_ANIMATION_DURATION = 500;
    public static final int DEFAULT_STACK_SIZE = 5;
    public static final float DEFAULT_SWIPE_ROTATION = 60;
    public static final float DEFAULT_SWIPE_OPACITY = 1.0f;
    /**
     * Exclusive upper bound for the random tilt; with 1, nextInt(1) is 0 and 1 / 2 is 0, so cards
     * get no tilt by default.
     */
    public static final int DEFAULT_STACK_ROTATION = 1;
    public static final float DEFAULT_SCALE_FACTOR = 1.0f;
    public static final boolean DEFAULT_DISABLE_HW_ACCELERATION = true;

    /**
     * Values for mAllowedSwipeDirections; this class only stores them and hands them out through
     * getAllowedSwipeDirections.
     */
    public static final int SWIPE_DIRECTION_BOTH = 0;
    public static final int SWIPE_DIRECTION_ONLY_LEFT = 1;
    public static final int SWIPE_DIRECTION_ONLY_RIGHT = 2;

    public DataSetObserver mDataObserver;
    public int mAllowedSwipeDirections;
    public int mAnimationDuration;
    public Adapter mAdapter;
    /**
     * Adapter position of the next view to load; getCurrentPosition and the saved state are both
     * derived from it.
     */
    public int mCurrentViewIndex;
    public View mTopView;
    public int mNumberOfStackedViews;
    public int mViewSpacing;
    public Random mRandom;
    public int mViewRotation;
    public boolean mDisableHwAcceleration;
    public float mSwipeRotation;
    public float mSwipeOpacity;
    public float mScaleFactor;

    public SwipeStackListener mListener;
    public SwipeProgressListener mProgressListener;
    /**
     * Stays true until the first non-empty layout; while it is set, reorderItems places cards
     * directly instead of animating them.
     */
    public boolean mIsFirstLayout = true;
    public SwipeHelper mSwipeHelper;

    /**
     * Each constructor reads attributes before calling initialize, because initialize passes the
     * animation duration, swipe rotation and opacity from those fields to the SwipeHelper.
     */
    public SwipeStack(Context context) {
        super(context);
        readAttributes(null);
        initialize();
    }

    public SwipeStack(Context context, AttributeSet attrs) {
        super(context, attrs);
        readAttributes(attrs);
        initialize();
    }

    public SwipeStack(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        readAttributes(attrs);
        initialize();
    }

    /**
     * Loads the adapter item at mCurrentViewIndex, measures it against this view's padded size and
     * inserts it beneath all existing cards; does nothing once the adapter is exhausted.
     */
    private void addNextView() {
        if (mCurrentViewIndex < mAdapter.getCount()) {
            final View bottomView = mAdapter.getView(mCurrentViewIndex, null, this);
            // Marks the view as new so that reorderItems fades it in once and then clears the
            // mark.
            bottomView.setTag(R.id.new_view, true);

            if (!mDisableHwAcceleration) {
                // The hardware layer is set in a posted Runnable, after the current call returns;
                // with the default attribute value this branch is skipped.
                post(new Runnable() {
                    @Override
                    public void run() {
                        bottomView.setLayerType(LAYER_TYPE_HARDWARE, null);
                    }
                });
            }

            if (mViewRotation > 0) {
                // Tilt in degrees runs from -rotation/2 up to rotation/2 - 1; for a rotation of
                // 10, nextInt gives 0..9 and subtracting 5 gives -5..4.
                bottomView.setRotation(mRandom.nextInt(mViewRotation) - mViewRotation / 2);
            }

            int childRight = getWidth() - getPaddingRight();
            int childLeft = getPaddingLeft();
            int childWidth = childRight - childLeft;
            int childBottom = getHeight() - getPaddingBottom();
            int childTop = getPaddingTop();
            int childHeight = childBottom - childTop;

            LayoutParams lp = bottomView.getLayoutParams();
            if (lp == null) {
                lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            }

            // MATCH_PARENT children get exactly the padded size; any other width or height may
            // take up to that size.
            int widthSpec = 0;
            if (lp.width == LayoutParams.MATCH_PARENT) {
                widthSpec = MeasureSpec.makeMeasureSpec(childWidth, MeasureSpec.EXACTLY);
            } else {
                widthSpec = MeasureSpec.makeMeasureSpec(childWidth, MeasureSpec.AT_MOST);
            }

            int heightSpec = 0;
            if (lp.height == LayoutParams.MATCH_PARENT) {
                heightSpec = MeasureSpec.makeMeasureSpec(childHeight, MeasureSpec.EXACTLY);
            } else {
                heightSpec = MeasureSpec.makeMeasureSpec(childHeight, MeasureSpec.AT_MOST);
            }

            bottomView.measure(widthSpec, heightSpec);
            // Index 0 puts the view at the back of the pile; addViewInLayout adds it without
            // requesting another layout while onLayout is running.
            addViewInLayout(bottomView, 0, lp, true);
            mCurrentViewIndex++;
        }
    }

    /**
     * Adapter position of the top card: after loading items 0..4 the index is 5 with 5 children,
     * giving 0; after the top card is removed and before the refill, 5 - 4 gives 1.
     */
    private int getCurrentPosition() {
        return mCurrentViewIndex - getChildCount();
    }

    private void initialize() {
        mRandom = new Random();
        setClipToPadding(false);
        setClipChildren(false);
        mSwipeHelper = new SwipeHelper(this);
        mSwipeHelper.setAnimationDuration(mAnimationDuration);
        mSwipeHelper.setRotation(mSwipeRotation);
        mSwipeHelper.setOpacityEnd(mSwipeOpacity);
        // A data change only triggers a relayout: cards already in the pile stay, and onLayout
        // tops the pile up from mCurrentViewIndex.
        mDataObserver = new DataSetObserver() {
            @Override
            public void onChanged() {
                super.onChanged();
                invalidate();
                requestLayout();
            }
        };
    }

    private void readAttributes(AttributeSet attrs) {
        // With null attrs, as from the one-argument constructor, each getter falls back to its
        // default; recycle in finally releases the array even if a read throws.
        TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.SwipeStack);

        try {
            mAllowedSwipeDirections = a.getInt(R.styleable.SwipeStack_allowed_swipe_directions, SWIPE_DIRECTION_BOTH);
            mAnimationDuration = a.getInt(R.styleable.SwipeStack_animation_duration, DEFAULT_ANIMATION_DURATION);
            mNumberOfStackedViews = a.getInt(R.styleable.SwipeStack_stack_size, DEFAULT_STACK_SIZE);
            mViewSpacing = a.getDimensionPixelSize(R.styleable.SwipeStack_stack_spacing, getResources().getDimensionPixelSize(R.dimen.default_stack_spacing));
            mViewRotation = a.getInt(R.styleable.SwipeStack_stack_rotation, DEFAULT_STACK_ROTATION);
            mSwipeRotation = a.getFloat(R.styleable.SwipeStack_swipe_rotation, DEFAULT_SWIPE_ROTATION);
            mSwipeOpacity = a.getFloat(R.styleable.SwipeStack_swipe_opacity, DEFAULT_SWIPE_OPACITY);
            mScaleFactor = a.getFloat(R.styleable.SwipeStack_scale_factor, DEFAULT_SCALE_FACTOR);
            mDisableHwAcceleration = a.getBoolean(R.styleable.SwipeStack_disable_hw_acceleration, DEFAULT_DISABLE_HW_ACCELERATION);
        } finally {
            a.recycle();
        }
    }

    /**
     * Centres every child horizontally and sets its drawing order, vertical offset and scale, so
     * that cards further back sit lower and smaller.
     */
    private void reorderItems() {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            int reverseIndex = getChildCount() - 1 - i;

            // reverseIndex is 0 for the top card; with 10px spacing and three cards, the offsets
            // are 20, 10 and 0 from the back card to the top.
            int childTopMargin = reverseIndex * mViewSpacing;

            int left = (getWidth() - child.getMeasuredWidth()) / 2;
            int top = getPaddingTop() + childTopMargin;
            int right = left + child.getMeasuredWidth();
            int bottom = getPaddingTop() + child.getMeasuredHeight();
            // The layout box starts at the top padding; the vertical offset is applied afterwards
            // through setY or the animation.
            child.layout(left, getPaddingTop(), right, bottom);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                // A translation Z equal to the child index draws later children, and so the top
                // card, above the rest on API 21 and up.
                child.setTranslationZ(i);
            }
            // Relies on every child carrying the tag set in addNextView.
            boolean viewBoolean = (Boolean) child.getTag(R.id.new_view);
            // Scale is the factor raised to the distance from the end; with 0.9 and three cards,
            // back to top get 0.729, 0.81 and 0.9, while the default 1.0 leaves all at full size.
            float scale = (float) Math.pow(mScaleFactor, getChildCount() - i);
            if (i == getChildCount() - 1) {
                // The top card is re-registered on every pass, so the helper always tracks the
                // current top view and its resting left and top.
                mSwipeHelper.unregisterObservedView();
                mTopView = child;
                mSwipeHelper.registerObservedView(mTopView, left, top);
            }


            if (!mIsFirstLayout) {
                // New cards start invisible at their target place and size and then fade in; older
                // cards animate to the slot and scale they now hold.
                if (viewBoolean) {
                    child.setTag(R.id.new_view, false);
                    child.setAlpha(0f);
                    child.setY(top);
                    child.setScaleY(scale);
                    child.setScaleX(scale);
                }

                child.animate().y(top).scaleX(scale).scaleY(scale).alpha(1.0f).setDuration(mAnimationDuration);
            } else {
                // On the first layout, cards are placed without animation.
                child.setTag(R.id.new_view, false);
                child.setY(top);
                child.setScaleY(scale);
                child.setScaleX(scale);
            }
        }
    }

    /**
     * Reports a tap on the top card with its adapter position.
     */
    public void OnViewClicked(){
        if (null != mListener) {
            mListener.OnViewClicked(getCurrentPosition());
        }
    }

    public Adapter getAdapter() {
        return mAdapter;
    }

    public int getAllowedSwipeDirections() {
        return mAllowedSwipeDirections;
    }

    public View getTopView() {
        return mTopView;
    }

    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {
        // With no adapter or no items, the pile is cleared and loading restarts from position 0.
        if ((null == mAdapter) || mAdapter.isEmpty()) {
            mCurrentViewIndex = 0;
            removeAllViewsInLayout();
        } else {
            int visibleViewCount = getChildCount();

            // Adds cards until the pile holds mNumberOfStackedViews or the adapter runs out.
            while ((visibleViewCount < mNumberOfStackedViews) && (mCurrentViewIndex < mAdapter.getCount())) {
                addNextView();
                visibleViewCount++;
            }

            reorderItems();
            mIsFirstLayout = false;
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Takes whatever size the parent offers, whatever the measure mode; children are measured
        // separately in addNextView.
        int parentWidth = MeasureSpec.getSize(widthMeasureSpec);
        int parentHeight = MeasureSpec.getSize(heightMeasureSpec);
        setMeasuredDimension(parentWidth, parentHeight);
    }

    @Override
    public void onRestoreInstanceState(Parcelable state) {
        if (state instanceof Bundle){
            Bundle bundle = (Bundle) state;
            // The restored index is the saved top card position, so the next layout loads cards
            // starting from there.
            mCurrentViewIndex = bundle.getInt(KEY_CURRENT_INDEX);
            state = bundle.getParcelable(KEY_SUPER_STATE);
        }

        super.onRestoreInstanceState(state);
    }

    @Override
    public Parcelable onSaveInstanceState() {
        Bundle bundle = new Bundle();

        bundle.putParcelable(KEY_SUPER_STATE, super.onSaveInstanceState());
        // Saves the top card's position rather than the load index, so a restored stack starts at
        // the card that was showing.
        bundle.putInt(KEY_CURRENT_INDEX, mCurrentViewIndex - getChildCount());

        return bundle;
    }

    /**
     * The progress callbacks forward to the progress listener with the top card's position and do
     * nothing if no listener is set.
     */
    public void onSwipeEnd() {
        if (null != mProgressListener) {
            mProgressListener.onSwipeEnd(getCurrentPosition());
        }
    }

    public void onSwipeProgress(float progress, View view) {
        if (null != mProgressListener) {
            mProgressListener.onSwipeProgress(getCurrentPosition(), progress, view);
        }
    }

    public void onSwipeStart() {
        if (null != mProgressListener) {
            mProgressListener.onSwipeStart(getCurrentPosition());
        }
    }

    /**
     * The listener is told before removal, so getCurrentPosition still counts the swiped card.
     */
    public void onViewSwipedToLeft() {
        if (null != mListener) {
            mListener.onViewSwipedToLeft(getCurrentPosition());
        }
        removeTopView();
    }

    public void onViewSwipedToRight() {
        if (null != mListener) {
            mListener.onViewSwipedToRight(getCurrentPosition());
        }
        removeTopView();
    }

    public void onViewSwipedToTop() {
        if (null != mListener) {
            mListener.onViewSwipedToTop(getCurrentPosition());
        }
        removeTopView();
    }

    /**
     * Removing the view lets the next layout refill the pile; onStackEmpty fires whenever no
     * children remain right after removal, which includes a pile of size 1 with more items still
     * in the adapter.
     */
    public void removeTopView() {
        if (null != mTopView) {
            removeView(mTopView);
            mTopView = null;
        }

        if (getChildCount() == 0) {
            if (null != mListener) {
                mListener.onStackEmpty();
            }
        }
    }

    /**
     * Restarts from adapter position 0; since mIsFirstLayout stays false, the rebuilt cards fade
     * in.
     */
    public void resetStack() {
        mCurrentViewIndex = 0;
        removeAllViewsInLayout();
        requestLayout();
    }

    public void setAdapter(Adapter adapter) {
        // The old adapter is unregistered so its changes no longer relayout this view.
        if (null != mAdapter) {
            mAdapter.unregisterDataSetObserver(mDataObserver);
        }

        mAdapter = adapter;
        mAdapter.registerDataSetObserver(mDataObserver);
    }

    public void setAllowedSwipeDirections(int allowedSwipeDirections) {
        mAllowedSwipeDirections = allowedSwipeDirections;
    }

    public void setListener(SwipeStackListener listener) {
        mListener = listener;
    }

    public void setSwipeProgressListener(SwipeProgressListener listener) {
        mProgressListener = listener;
    }

    /**
     * Programmatic swipes are ignored on an empty pile; otherwise the work is handed to the
     * SwipeHelper.
     */
    public void swipeTopViewToLeft() {
        if (getChildCount() == 0) {
            return;
        }

        mSwipeHelper.swipeViewToLeft();
    }

    public void swipeTopViewToRight() {
        if (getChildCount() == 0) {
            return;
        }

        mSwipeHelper.swipeViewToRight();
    }

    public void swipeTopViewToTop() {
        if (getChildCount() == 0) {
            return;
        }

        mSwipeHelper.swipeViewToTop();
    }

}
