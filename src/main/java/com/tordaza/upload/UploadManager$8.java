package com.tordaza.upload;

import com.tordaza.network.ResponseListener;
import com.tordaza.utilities.AppLogger;

import java.util.logging.Level;

public final class UploadManager$8 implements ResponseListener
{
    public final String filePath;
    public final UploadManager manager;

    public UploadManager$8(UploadManager manager, String filePath)
    {
        this.manager = manager;
        this.filePath = filePath;
    }

    @Override
    public final void onResponse(Object obj)
    {
        // A response that is not a String throws ClassCastException here, before success is
        // recorded.
        String response = (String) obj;
        AppLogger.logger.log(Level.INFO, "<<< Upload Successful >>>");
        // The file is handed to onUploadSuccess only after the success log line.
        UploadManager.onUploadSuccess(this.filePath);
    }
}
