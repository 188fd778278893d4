package com.seldenor.trustbadge;

/**
 * Click handler of the document preview: close leaves the screen, upload is passed to the screen
 * through TrustFullScreenImageCallback.
 */
public class TrustFullScreenImageViewModel {

    public interface TrustFullScreenImageCallback {
        void onUploadClick();
    }

    public TrustFullScreenImageActivity activity;
    public TrustFullScreenImageCallback callback;

    public TrustFullScreenImageViewModel(TrustFullScreenImageActivity activity) {
        this.activity = activity;
    }

    public void setTrustFullScreenImageCallback(TrustFullScreenImageCallback callback) {
        this.callback = callback;
    }

    public void onCloseClick() {
        activity.finish();
    }

    public void onUploadClick() {
        callback.onUploadClick();
    }
}
