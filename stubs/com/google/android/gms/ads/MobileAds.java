// Stand-in for Google Mobile Ads (com.google.android.gms:play-services-ads): SDK entry point.
// Every load is filled with a test ad unless a test sets a load error.
package com.google.android.gms.ads;

import android.content.Context;

public final class MobileAds {
    private static int loadError;
    private static RequestConfiguration requestConfiguration;

    private MobileAds() {
    }

    public static void initialize(Context context) {
    }

    public static void setRequestConfiguration(RequestConfiguration configuration) {
        requestConfiguration = configuration;
    }

    /** Test hook: every later load fails with this AdRequest.ERROR_CODE_*; 0 or -1 = filled. */
    public static void setLoadErrorForTest(int code) {
        loadError = code;
    }

    /** The error the next load ends with, or null when it is filled. */
    public static LoadAdError getLoadErrorForTest() {
        if (loadError <= 0) {
            return null;
        }
        String message;
        switch (loadError) {
            case AdRequest.ERROR_CODE_INVALID_REQUEST: message = "Invalid request."; break;
            case AdRequest.ERROR_CODE_NETWORK_ERROR: message = "Network error."; break;
            case AdRequest.ERROR_CODE_NO_FILL: message = "No fill."; break;
            default: message = "Internal error.";
        }
        return new LoadAdError(loadError, message);
    }
}
