package com.tordaza.upload;

import com.tordaza.network.ErrorListener;
import com.tordaza.network.NetworkError;
import com.tordaza.utilities.AppLogger;

import java.util.logging.Level;

public final class UploadManager$9 implements ErrorListener {
    public final UploadManager manager;

    public UploadManager$9(UploadManager manager) {
        this.manager = manager;
    }

    @Override
    public final void onErrorResponse(NetworkError volleyError) {
        // This only logs and prints the stack trace. There is no retry here, and the file is left
        // untouched.
        AppLogger.logger.log(Level.SEVERE, "<<< UPLOAD Failed>>>");
        AppLogger.logger.log(Level.SEVERE, "REASON  : error " + volleyError.getMessage());
        volleyError.printStackTrace();
    }
}
