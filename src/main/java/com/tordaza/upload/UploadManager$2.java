package com.tordaza.upload;

import com.tordaza.network.ResponseListener;
import com.tordaza.utilities.AppLogger;

import java.util.logging.Level;

/**
 * Success callback for ANR uploads. It keeps the file path so the uploaded file can be handed on.
 */
public final class UploadManager$2 implements ResponseListener
{
    public final String filePath;
    public final UploadManager manager;

    public UploadManager$2(UploadManager manager, String filePath)
    {
        this.manager = manager;
        this.filePath = filePath;
    }

    @Override
    public final void onResponse(Object response)
    {
        AppLogger.logger.log(Level.INFO, "<<< ANR Upload Successful >>>");
        // The response body is ignored. Only the file path is passed on.
        UploadManager.onUploadSuccess(this.filePath);
    }
}
