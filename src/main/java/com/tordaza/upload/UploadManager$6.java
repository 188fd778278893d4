package com.tordaza.upload;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSession;

public final class UploadManager$6 implements HostnameVerifier
{
    public final UploadManager manager;

    public UploadManager$6(UploadManager manager)
    {
        this.manager = manager;
    }

    @Override
    public final boolean verify(String hostname, SSLSession session)
    {
        // Hostname checks are left to the platform's default HttpsURLConnection verifier.
        HostnameVerifier hv = HttpsURLConnection.getDefaultHostnameVerifier();
        return hv.verify(hostname, session);

    }
}
