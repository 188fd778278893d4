package com.tordaza.upload;

import com.tordaza.models.screen.ScreenDetails;
import com.tordaza.network.ErrorListener;
import com.tordaza.network.ParamsException;
import com.tordaza.network.ResponseListener;
import com.tordaza.i.payload.CaptureSession;
import com.tordaza.i.payload.RequestPacket;
import com.tordaza.utilities.DeviceUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * Multipart request that sends one zip file along with fields describing the screen.
 */
public final class UploadManager$10 extends CaptureSession
{
    public final String fileName;
    public final byte[] bytes;
    public final ScreenDetails screenDetails;
    public final UploadManager manager;

    public UploadManager$10(UploadManager manager, String url, ResponseListener listener, ErrorListener er, String fileName, byte[] bytes,
                         ScreenDetails screenDetails)
    {
        super(url, listener, er);
        this.manager = manager;
        this.fileName = fileName;
        this.bytes = bytes;
        this.screenDetails = screenDetails;
    }

    @Override
    public final Map<String, RequestPacket> getDataParts()
    {
        Map<String, RequestPacket> map = new HashMap<>();
        // The zip goes in the "zipMultipartFile" part, typed application/zip.
        map.put("zipMultipartFile", new RequestPacket(this, this.fileName, this.bytes, "application/zip"));
        return map;
    }

    @Override
    public final Map<String, String> getParams() throws ParamsException
    {
        Map<String, String> map = new HashMap<>();
        // Every field comes from screenDetails, so a null screenDetails throws
        // NullPointerException when the params are built.
        map.put("screenDescription", this.screenDetails.screenDescription);
        map.put("screenLengthSeconds", this.screenDetails.screenLengthSeconds);
        map.put("deviceId", this.screenDetails.deviceId);
        map.put("skey", this.screenDetails.skey);
        // The app session id is read when the params are built, not when the request is
        // constructed.
        map.put("appSessionId", DeviceUtils.getAppSessionId(UploadManager.getContext(this.manager)));
        return map;
    }
}
