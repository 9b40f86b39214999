// Stand-in for AppLovin MAX's com.applovin.mediation.MaxError.
package com.applovin.mediation;

/**
 * Unlike the SDK, where MaxError is an interface that also gives an error code, this is a class
 * holding only a message.
 */
public final class MaxError {
    private final String message;

    public MaxError(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
