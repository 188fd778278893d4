package com.tordaza.upload;

import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;

import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

public final class UploadManager$1 implements X509TrustManager
{

    @Override
    public final void checkClientTrusted(X509Certificate[] certs, String authType)
    {
    }

    @Override
    public final void checkServerTrusted(X509Certificate[] certs, String authType) throws CertificateException
    {
        // Server chains are checked by the platform's default trust manager, so a chain that does
        // not lead to a system CA throws CertificateException and the handshake fails.
        defaultTrustManager().checkServerTrusted(certs, authType);
    }

    @Override
    public final X509Certificate[] getAcceptedIssuers()
    {
        return new X509Certificate[0];
    }

    // Trust manager backed by the platform's trusted CA certificates
    private static X509TrustManager defaultTrustManager() throws CertificateException
    {
        try
        {
            TrustManagerFactory factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            // A null KeyStore makes the factory load the platform's default CA certificates.
            factory.init((KeyStore) null);
            for (TrustManager manager : factory.getTrustManagers())
            {
                if (manager instanceof X509TrustManager)
                {
                    return (X509TrustManager) manager;
                }
            }
        } catch (GeneralSecurityException ex)
        {
            throw new CertificateException(ex);
        }
        // Thrown when the factory returns no X509 trust manager, so the check fails instead of
        // passing.
        throw new CertificateException("No default X509TrustManager available");
    }
}
