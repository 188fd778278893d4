package com.tordaza.upload;

import com.tordaza.network.ErrorListener;
import com.tordaza.network.NetworkError;
import com.tordaza.utilities.AppLogger;

import java.util.logging.Level;

/**
 * Failure callback for crash uploads. It only logs the failure and is never given the file path.
 */
public final class UploadManager$12 implements ErrorListener
{
    public final UploadManager manager;

    public UploadManager$12(UploadManager manager)
    {
        this.manager = manager;
    }

    @Override
    public final void onErrorResponse(NetworkError volleyError)
    {
        AppLogger.logger.log(Level.SEVERE, "<<< CRASH UPLOAD Failed>>>");
        AppLogger.logger.log(Level.SEVERE, "REASON  : error " + volleyError.getMessage());
    }
}
