// Stand-in for Unity Ads (com.unity3d.ads:unity-ads 3.x): SDK entry point. Every load is filled
// and every shown ad plays to the end at once, unless a test sets a load error.
package com.unity3d.ads;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public final class UnityAds {
    public enum FinishState { ERROR, SKIPPED, COMPLETED }

    public enum UnityAdsError { NOT_INITIALIZED, INITIALIZE_FAILED, INVALID_ARGUMENT, SHOW_ERROR, INTERNAL_ERROR }

    public enum UnityAdsInitializationError { INTERNAL_ERROR, INVALID_ARGUMENT, AD_BLOCKER_DETECTED }

    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private static final List<IUnityAdsListener> listeners = new ArrayList<>();
    private static final Set<String> readyPlacements = new HashSet<>();
    private static boolean initialized;
    private static String loadError;
    private static int finishReports = 1;

    private UnityAds() {
    }

    public static void initialize(Context context, String gameId, boolean testMode, boolean enablePerPlacementLoad,
            IUnityAdsInitializationListener listener) {
        initialized = true;
        MAIN.post(listener::onInitializationComplete);
    }

    public static boolean isInitialized() {
        return initialized;
    }

    public static void addListener(IUnityAdsListener listener) {
        listeners.add(listener);
    }

    public static boolean isReady(String placementId) {
        return readyPlacements.contains(placementId);
    }

    /** Test hook: every later load (video and banner) fails with this message; null = filled. */
    public static void setLoadErrorForTest(String message) {
        loadError = message;
    }

    /** The error message the next load ends with, or null when it is filled. */
    public static String getLoadErrorForTest() {
        return initialized ? loadError : "UnityAds is not initialized";
    }

    /** Test hook: each finished ad is reported this many times, as Unity Ads 3.x at times does. */
    public static void setFinishReportsForTest(int count) {
        finishReports = count;
    }

    public static void load(String placementId, IUnityAdsLoadListener listener) {
        String error = getLoadErrorForTest();
        MAIN.post(() -> {
            if (error != null) {
                listener.onUnityAdsFailedToLoad(placementId);
                return;
            }
            readyPlacements.add(placementId);
            listener.onUnityAdsAdLoaded(placementId);
            for (IUnityAdsListener l : new ArrayList<>(listeners)) {
                l.onUnityAdsReady(placementId);
            }
        });
    }

    public static void show(Activity activity, String placementId) {
        boolean ready = readyPlacements.remove(placementId);
        MAIN.post(() -> {
            for (IUnityAdsListener l : new ArrayList<>(listeners)) {
                if (ready) {
                    l.onUnityAdsStart(placementId);
                    for (int i = 0; i < finishReports; i++) {
                        l.onUnityAdsFinish(placementId, FinishState.COMPLETED);
                    }
                } else {
                    l.onUnityAdsError(UnityAdsError.SHOW_ERROR, "Placement " + placementId + " is not ready");
                    l.onUnityAdsFinish(placementId, FinishState.ERROR);
                }
            }
        });
    }
}
