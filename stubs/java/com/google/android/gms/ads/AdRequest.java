package com.google.android.gms.ads;

/**
 * Stand-in for the ads library's ad request (plain stand-in: carries nothing).
 */
public class AdRequest {

    /** Builds a request. */
    public static final class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
