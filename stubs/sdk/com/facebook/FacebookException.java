// Stand-in for the Facebook SDK (ads, billing and sign-in services are not rebuilt here): an SDK error.
package com.facebook;

public class FacebookException extends RuntimeException {
    public FacebookException(String message) {
        super(message);
    }
}
