package com.tordaza.upload;

import com.tordaza.network.ErrorListener;
import com.tordaza.network.ResponseListener;
import com.tordaza.i.payload.CaptureSession;
import com.tordaza.i.payload.RequestPacket;

import java.util.HashMap;
import java.util.Map;

/**
 * Crash log upload: one text/plain part and no form params of its own.
 */
public final class UploadManager$13 extends CaptureSession
{
    public final String fileName;
    public final byte[] bytes;
    public final UploadManager manager;

    public UploadManager$13(UploadManager manager, String url, ResponseListener listener, ErrorListener er, String fileName, byte[] bytes)
    {
        super(url, listener, er);
        this.manager = manager;

        this.fileName = fileName;
        this.bytes = bytes;
    }

    @Override
    public final Map<String, RequestPacket> getDataParts()
    {
        Map<String, RequestPacket> params = new HashMap<>();
        // This uses the same part name and type as the request in UploadManager$4.
        params.put("crashLogMultipartFile", new RequestPacket(this, this.fileName, this.bytes, "text/plain"));
        return params;
    }
}
