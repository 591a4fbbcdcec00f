// Stand-in for the ads SDK's AdError: a code, a message and a domain.
package com.google.android.gms.ads;

public class AdError {
    private final int code;
    private final String message;
    private final String domain;

    public AdError(int code, String message, String domain) {
        this.code = code;
        this.message = message;
        this.domain = domain;
    }

    /** The error in the form the SDK's internal callbacks take. */
    public AdError zza() {
        return this;
    }
}
