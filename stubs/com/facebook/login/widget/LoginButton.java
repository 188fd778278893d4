// Stand-in for the Facebook SDK (a sign-in service: not run here, no Facebook app or network).
// The sign-in button: a click starts a login with the permissions set on it.
package com.facebook.login.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;

import com.facebook.login.LoginManager;

import java.util.ArrayList;
import java.util.List;

public class LoginButton extends Button {
    private List<String> permissions = new ArrayList<>();

    public LoginButton(Context context) {
        this(context, null);
    }

    public LoginButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnClickListener(v -> LoginManager.getInstance().logIn(permissions));
    }

    public void setPermissions(List<String> permissions) {
        this.permissions = permissions;
    }
}
