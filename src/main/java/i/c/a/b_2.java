/*
 * Forwards Glide option, manifest-parsing and component-registration calls to a wrapped
 * GlideConfiguration, adding an InputStream loader factory for i.c.a.d.c.l_2 before the wrapped
 * registration runs.
 */
package i.c.a;

import android.content.Context;
import android.util.Log;

import com.seldenor.common.GlideConfiguration;

import java.io.InputStream;

public final class b_2 extends a_2 {
    /**
     * Wrapped configuration, created once; every override delegates to it.
     */
    public final GlideConfiguration a;

    public b_2() {
        a = new GlideConfiguration();
        // 3 is Log.DEBUG, so both discovery messages appear only when the Glide tag is loggable at
        // debug level.
        if (Log.isLoggable("Glide", 3)) {

            Log.d(
                    "Glide",
                    "Discovered AppGlideModule from annotation: com.seldenor.common.GlideConfiguration");
            Log.d(
                    "Glide",
                    "Discovered LibraryGlideModule from annotation:"
                            + " com.bumptech.glide.integration.okhttp3.OkHttpLibraryGlideModule");
        }
    }

    @Override
    public void applyOptions(final Context context, f_2 builder) {
        a.applyOptions(context, builder);
    }

    @Override
    public boolean isManifestParsingEnabled() {
        return a.isManifestParsingEnabled();
    }

    @Override
    public void registerComponents(
            final Context context, final e_2 glide, final l_2 registry) {
        // Registered before delegating, so this entry is already in the registry when the wrapped
        // configuration's registerComponents runs.
        i.c.a.c.a.b_2.a_2 inputStreamFactory = new i.c.a.c.a.b_2.a_2(i.c.a.c.a.b_2.a_2.b());
        registry.a.b(i.c.a.d.c.l_2.class, InputStream.class, inputStreamFactory);

        a.registerComponents(context, glide, registry);
    }
}
