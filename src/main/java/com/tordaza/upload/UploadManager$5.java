package com.tordaza.upload;

import com.tordaza.network.payload.HttpConnectionStack;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;

import javax.net.ssl.HttpsURLConnection;

public final class UploadManager$5 extends HttpConnectionStack
{
    public final UploadManager manager;

    public UploadManager$5(UploadManager manager)
    {
        super('\0');
        this.manager = manager;
    }

    @Override
    public final HttpURLConnection createConnection(URL url) throws IOException
    {
        // Plain http connections are returned unchanged, without the custom socket factory,
        // verifier or timeout.
        if (!"https".equals(url.getProtocol())) {
            return super.createConnection(url);
        }

        HttpsURLConnection connection = (HttpsURLConnection) super.createConnection(url);

        try
        {
            connection.setSSLSocketFactory(UploadManager.getSslSocketFactory());
            connection.setHostnameVerifier(UploadManager.getHostnameVerifier(this.manager));
        } catch (Exception ex)
        {
            // If setting the factory or verifier throws, the connection keeps its defaults and is
            // still returned.
            ex.printStackTrace();
        }

        // An 8000 ms connect timeout, set only on https connections.
        connection.setConnectTimeout(8000);
        return connection;
    }
}
