package com.seldenor.common;

import android.content.Context;

import app.api.ApiClient;

import i.c.a.c.a.b_2;
import i.c.a.d.b.b.h_2;
import app.glide.e_2;
import i.c.a.f.a_2;
import app.glide.f_2;
import app.glide.l_2;

import java.io.InputStream;

public class GlideConfiguration extends a_2 {


    //    Put Glide options
    @Override
    public void applyOptions(Context context, f_2 builder) {
        // Example: 10 * 1024 * 1024 = 10,485,760 bytes.
        long diskCacheSizeInBytes = 10 * 1024 * 1024;// 10MB
        builder.e = new h_2(diskCacheSizeInBytes);
    }

    // Load images through the app's HTTP client
    @Override
    public void registerComponents(Context context, e_2 glide, l_2 registry) {
        // Built on the HTTP client from ApiClient's shared instance.
        b_2.a_2 factory = new b_2.a_2(ApiClient.getInstance().getHttpClient());
        registry.a.a(i.c.a.d.c.l_2.class, InputStream.class, factory);
    }

}
