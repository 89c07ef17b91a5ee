// Stand-in for Unity Ads (com.unity3d.ads:unity-ads 3.x): kinds of banner failure.
package com.unity3d.services.banners;

public enum BannerErrorCode { UNKNOWN, NATIVE_ERROR, WEBVIEW_ERROR, NO_FILL }
