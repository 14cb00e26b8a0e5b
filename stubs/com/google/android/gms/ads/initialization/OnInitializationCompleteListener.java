/*
 * Stand-in for Google Mobile Ads (an ad service that is not rebuilt here): told when initialization is complete.
 */
package com.google.android.gms.ads.initialization;

public interface OnInitializationCompleteListener {
    void onInitializationComplete(InitializationStatus initializationStatus);
}
