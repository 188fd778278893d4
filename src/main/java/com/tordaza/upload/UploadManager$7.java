package com.tordaza.upload;

import com.tordaza.network.ErrorListener;
import com.tordaza.network.ResponseListener;
import com.tordaza.network.payload.FormRequest;
import com.tordaza.utilities.DeviceUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * Form request that posts the device id and app session id.
 */
public final class UploadManager$7 extends FormRequest
{
    public final String deviceId;
    public final UploadManager manager;

    public UploadManager$7(UploadManager manager, String url, ResponseListener listener, ErrorListener er, String deviceId)
    {
        super(url, listener, er);
        this.manager = manager;
        this.deviceId = deviceId;
    }

    @Override
    public final Map<String, String> getParams()
    {
        Map<String, String> params = new HashMap<>();
        params.put("deviceId", this.deviceId);
        // deviceId is fixed at construction. The session id is read each time the params are
        // built.
        params.put("appSessionId", DeviceUtils.getAppSessionId(UploadManager.getContext(this.manager)));
        return params;
    }
}
