/*
 * Glide module found through the @GlideModule annotation. It limits Glide's disk cache in the
 * app's internal cache directory, and it sends GlideUrl loads through the OkHttp client held by
 * ApiClient, so image downloads use that client's settings.
 */
package com.seldenor.common;

import android.content.Context;

import app.api.ApiClient;

import com.bumptech.glide.Glide;
import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.Registry;
import com.bumptech.glide.annotation.GlideModule;
import com.bumptech.glide.integration.okhttp3.OkHttpUrlLoader;
import com.bumptech.glide.load.engine.cache.InternalCacheDiskCacheFactory;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.module.AppGlideModule;

import java.io.InputStream;

@GlideModule
public class GlideConfiguration extends AppGlideModule {


    //    Put Glide options
    @Override
    public void applyOptions(Context context, GlideBuilder builder) {
        // 10 * 1024 * 1024 is 10,485,760 bytes.
        long diskCacheSizeInBytes = 10 * 1024 * 1024;// 10MB
        builder.setDiskCache(new InternalCacheDiskCacheFactory(context, diskCacheSizeInBytes));
    }

    // Load images through the app's HTTP client
    @Override
    public void registerComponents(Context context, Glide glide, Registry registry) {
        OkHttpUrlLoader.Factory factory = new OkHttpUrlLoader.Factory(ApiClient.getInstance().getHttpClient());
        // replace removes the default loaders for GlideUrl to InputStream, so every such load goes
        // through this factory.
        registry.replace(GlideUrl.class, InputStream.class, factory);
    }

}
