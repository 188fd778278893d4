// Stand-in for the Facebook SDK (a sign-in service: not run here, no Facebook app or network).
package com.facebook;

public interface FacebookCallback<RESULT> {
    void onSuccess(RESULT result);

    void onCancel();

    void onError(FacebookException error);
}
