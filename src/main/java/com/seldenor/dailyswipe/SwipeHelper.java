package com.seldenor.dailyswipe;

import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

/**
 * Drags SwipeStack's top card with the finger: the card follows the pointer, tilting by up to the
 * swipe rotation and fading toward the end opacity as it nears the stack's edge. Let go past a
 * third of the stack's width (or height, upward) it flies off that way and the stack is told
 * (onViewSwipedToLeft/Right/Top); otherwise it springs back. Directions the stack does not allow
 * spring back too. The stack's buttons swipe the card away the same way (swipeViewToLeft ...).
 */
public class SwipeHelper implements View.OnTouchListener {

    private final SwipeStack mSwipeStack;
    private View mObservedView;
    private float mInitialX, mInitialY;
    private float mDownX, mDownY;
    private boolean mDragging;
    private int mAnimationDuration = SwipeStack.DEFAULT_ANIMATION_DURATION;
    private float mRotateDegrees = SwipeStack.DEFAULT_SWIPE_ROTATION;
    private float mOpacityEnd = SwipeStack.DEFAULT_SWIPE_OPACITY;

    public SwipeHelper(SwipeStack swipeStack) {
        mSwipeStack = swipeStack;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                v.getParent().requestDisallowInterceptTouchEvent(true);
                mDownX = event.getRawX();
                mDownY = event.getRawY();
                mDragging = false;
                return true;
            case MotionEvent.ACTION_MOVE:
                float dx = event.getRawX() - mDownX;
                float dy = event.getRawY() - mDownY;
                if (!mDragging && Math.hypot(dx, dy) > ViewConfiguration.get(v.getContext()).getScaledTouchSlop()) {
                    mDragging = true;
                    mSwipeStack.onSwipeStart();
                }
                if (mDragging) {
                    mObservedView.setX(mInitialX + dx);
                    mObservedView.setY(mInitialY + dy);
                    float progress = Math.max(-1f, Math.min(1f, dx / Math.max(1, mSwipeStack.getWidth())));
                    mObservedView.setRotation(mRotateDegrees * progress);
                    mObservedView.setAlpha(1f - (1f - mOpacityEnd) * Math.abs(progress));
                    mSwipeStack.onSwipeProgress(progress, mObservedView);
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                v.getParent().requestDisallowInterceptTouchEvent(false);
                if (mDragging) {
                    mSwipeStack.onSwipeEnd();
                    settle(event.getRawX() - mDownX, event.getRawY() - mDownY);
                } else if (event.getActionMasked() == MotionEvent.ACTION_UP) {
                    v.performClick();
                }
                mDragging = false;
                return true;
            default:
                return false;
        }
    }

    /** Where a released card goes: off past a third of the stack, else back. */
    private void settle(float dx, float dy) {
        int allowed = mSwipeStack.getAllowedSwipeDirections();
        float third = mSwipeStack.getWidth() / 3f;
        if (dx < -third && allowed != SwipeStack.SWIPE_DIRECTION_ONLY_RIGHT) {
            swipeViewToLeft();
        } else if (dx > third && allowed != SwipeStack.SWIPE_DIRECTION_ONLY_LEFT) {
            swipeViewToRight();
        } else if (dy < -mSwipeStack.getHeight() / 3f && Math.abs(dx) <= third) {
            swipeViewToTop();
        } else {
            resetViewPosition();
        }
    }

    private void resetViewPosition() {
        mObservedView.animate().x(mInitialX).y(mInitialY).rotation(0).alpha(1f).setDuration(mAnimationDuration).start();
    }

    public void registerObservedView(View view, float initialX, float initialY) {
        if (view == null) {
            return;
        }
        mObservedView = view;
        mObservedView.setOnTouchListener(this);
        mInitialX = initialX;
        mInitialY = initialY;
    }

    public void unregisterObservedView() {
        if (mObservedView != null) {
            mObservedView.setOnTouchListener(null);
        }
        mObservedView = null;
    }

    public void swipeViewToLeft() {
        if (mObservedView == null) {
            return;
        }
        fly(mInitialX - mSwipeStack.getWidth(), mInitialY, -mRotateDegrees);
        mSwipeStack.onViewSwipedToLeft();
    }

    public void swipeViewToRight() {
        if (mObservedView == null) {
            return;
        }
        fly(mInitialX + mSwipeStack.getWidth(), mInitialY, mRotateDegrees);
        mSwipeStack.onViewSwipedToRight();
    }

    public void swipeViewToTop() {
        if (mObservedView == null) {
            return;
        }
        fly(mInitialX, mInitialY - mSwipeStack.getHeight(), 0);
        mSwipeStack.onViewSwipedToTop();
    }

    /** The card flies off (the stack removes it at once; the animation plays on the detached view). */
    private void fly(float x, float y, float rotation) {
        View view = mObservedView;
        unregisterObservedView();
        view.animate().x(x).y(y).rotation(rotation).alpha(mOpacityEnd).setDuration(mAnimationDuration).start();
    }

    public void setAnimationDuration(int duration) {
        mAnimationDuration = duration;
    }

    public void setRotation(float rotation) {
        mRotateDegrees = rotation;
    }

    public void setOpacityEnd(float alpha) {
        mOpacityEnd = alpha;
    }
}
