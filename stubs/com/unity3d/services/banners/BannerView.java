// Stand-in for Unity Ads (com.unity3d.ads:unity-ads 3.x): the banner view.
// A filled load shows a "Test Ad" banner of the banner size.
package com.unity3d.services.banners;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.unity3d.ads.UnityAds;

public class BannerView extends FrameLayout {
    /**
     * Nothing here calls onBannerClick or onBannerLeftApplication; Unity Ads calls them when the
     * banner is tapped and the app is left.
     */
    public interface IListener {
        void onBannerLoaded(BannerView bannerAdView);

        void onBannerClick(BannerView bannerAdView);

        void onBannerFailedToLoad(BannerView bannerAdView, BannerErrorInfo errorInfo);

        void onBannerLeftApplication(BannerView bannerView);
    }

    private final UnityBannerSize size;
    private IListener listener;

    /**
     * placementId is ignored here; Unity Ads loads that placement.
     */
    public BannerView(Activity activity, String placementId, UnityBannerSize size) {
        super(activity);
        this.size = size;
    }

    public IListener getListener() {
        return listener;
    }

    public void setListener(IListener listener) {
        this.listener = listener;
    }

    public void load() {
        String error = UnityAds.getLoadErrorForTest();
        new Handler(Looper.getMainLooper()).post(() -> {
            if (error != null) {
                if (listener != null) {
                    listener.onBannerFailedToLoad(this, new BannerErrorInfo(error, BannerErrorCode.NO_FILL));
                }
                return;
            }
            removeAllViews();
            TextView banner = new TextView(getContext());
            banner.setText("Test Ad");
            banner.setGravity(Gravity.CENTER);
            addView(banner, new LayoutParams(dp(size.getWidth()), dp(size.getHeight()), Gravity.CENTER));
            if (listener != null) {
                listener.onBannerLoaded(this);
            }
        });
    }

    private int dp(int value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }
}
