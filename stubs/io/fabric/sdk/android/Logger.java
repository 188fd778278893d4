// Stand-in for Fabric's Logger (Fabric is not served by any registry): where Fabric writes errors.
package io.fabric.sdk.android;

public interface Logger {
    void e(String tag, String text, Throwable throwable);
}
