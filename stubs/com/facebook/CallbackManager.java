// Stand-in for the Facebook SDK (a sign-in service: not run here, no Facebook app or network).
// Routes activity results to the sign-in callbacks registered on it.
package com.facebook;

import android.content.Intent;

public interface CallbackManager {
    boolean onActivityResult(int requestCode, int resultCode, Intent data);
}
