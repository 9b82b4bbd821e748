package com.google.android.gms.ads.initialization;

/** Stand-in for Google Mobile Ads (not served): the state handed to OnInitializationCompleteListener. */
public interface InitializationStatus {
}
