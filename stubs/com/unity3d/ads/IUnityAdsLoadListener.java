// Stand-in for Unity Ads (com.unity3d.ads:unity-ads 3.x): result of a load.
package com.unity3d.ads;

public interface IUnityAdsLoadListener {
    void onUnityAdsAdLoaded(String placementId);

    void onUnityAdsFailedToLoad(String placementId);
}
