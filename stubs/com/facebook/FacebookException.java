// Stand-in for the Facebook SDK (a sign-in service: not run here, no Facebook app or network).
package com.facebook;

public class FacebookException extends RuntimeException {
    public FacebookException(String message) {
        super(message);
    }
}
