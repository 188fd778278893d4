package com.seldenor.daily6;

import android.os.Handler;
import android.os.Looper;
import android.widget.ProgressBar;

/**
 * The daily recommendations' progress loop: steps a progress bar once a second through the time
 * left till the next set (DailySwipe keeps it as mprogress and ends it with stopLooper when the
 * screen goes).
 */
public class Daily6Progress {

    public Handler mHandler = new Handler(Looper.getMainLooper());
    public ProgressBar mProgressBar;
    /** The time the next set comes, in ms. */
    public long mEndTime;
    public Runnable mLooper = new Runnable() {
        @Override
        public void run() {
            long left = Math.max(0, mEndTime - System.currentTimeMillis());
            mProgressBar.setProgress((int) (mProgressBar.getMax() - left / 1000));
            if (left > 0) {
                mHandler.postDelayed(this, 1000);
            }
        }
    };

    public Daily6Progress(ProgressBar progressBar, long endTime, long periodMillis) {
        mProgressBar = progressBar;
        mEndTime = endTime;
        mProgressBar.setMax((int) (periodMillis / 1000));
        mHandler.post(mLooper);
    }

    public void stopLooper() {
        mHandler.removeCallbacks(mLooper);
    }
}
