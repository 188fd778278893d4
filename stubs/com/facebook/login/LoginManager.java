// Stand-in for the Facebook SDK (a sign-in service: not run here, no Facebook app or network).
// Sign-in: no Facebook app is on this machine, so a login attempt ends in the callback's onError.
package com.facebook.login;

import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.internal.CallbackManagerImpl;

import java.util.List;

public class LoginManager {
    /** The request code login results come back under. */
    public static final int LOGIN_REQUEST_CODE = 64206;
    private static final LoginManager INSTANCE = new LoginManager();
    private FacebookCallback<LoginResult> callback;

    public static LoginManager getInstance() {
        return INSTANCE;
    }

    public void registerCallback(CallbackManager callbackManager, final FacebookCallback<LoginResult> callback) {
        this.callback = callback;
        ((CallbackManagerImpl) callbackManager).registerCallback(LOGIN_REQUEST_CODE, (resultCode, data) -> {
            callback.onCancel();
            return true;
        });
    }

    /** Starts a sign-in with the permissions asked for. */
    public void logIn(List<String> permissions) {
        if (callback != null) {
            callback.onError(new FacebookException("Facebook sign-in is not available"));
        }
    }
}
