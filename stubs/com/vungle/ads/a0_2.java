package com.vungle.ads;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

/**
 * Stand-in for R8's name of Vungle's BannerAd: once loaded, its banner view is a blank view of the
 * banner size; finishAd() drops it.
 */
public class a0_2 extends q0_2 {
    private final e0_2 adSize;
    private View bannerView;

    public a0_2(Context context, String placementId, e0_2 adSize) {
        super(context, placementId);
        this.adSize = adSize;
    }

    public View getBannerView() {
        if (!loaded || played) {
            return null;
        }
        if (bannerView == null) {
            float density = context.getResources().getDisplayMetrics().density;
            View view = new View(context);
            view.setLayoutParams(new FrameLayout.LayoutParams(Math.round(adSize.width * density), Math.round(adSize.height * density)));
            view.setMinimumWidth(Math.round(adSize.width * density));
            view.setMinimumHeight(Math.round(adSize.height * density));
            bannerView = view;
        }
        return bannerView;
    }

    public void finishAd() {
        played = true;
        bannerView = null;
    }
}
