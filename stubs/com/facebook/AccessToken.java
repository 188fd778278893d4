// Stand-in for the Facebook SDK (a sign-in service: not run here, no Facebook app or network).
// A signed-in member's token and Facebook user id.
package com.facebook;

public class AccessToken {
    private final String token;
    private final String userId;

    public AccessToken(String token, String userId) {
        this.token = token;
        this.userId = userId;
    }

    public String getToken() {
        return token;
    }

    public String getUserId() {
        return userId;
    }
}
