package com.google.android.gms.ads;

/** Stand-in for Google Mobile Ads (not served): a request carries nothing. */
public class AdRequest {
    private AdRequest() {
    }

    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
