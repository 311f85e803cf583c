/*
 * Reacts to a Yandex banner load for a caller that supplied a canShowAds predicate and a boolean
 * onResult callback. A failed load reports false. A successful load reports true only when
 * canShowAds still returns true, then makes the banner the container's only child and makes the
 * container visible. Click, impression and application-switch events are ignored.
 */
package ads;

import android.view.ViewGroup;

import com.yandex.mobile.ads.banner.BannerAdEventListener;
import com.yandex.mobile.ads.banner.BannerAdView;
import com.yandex.mobile.ads.common.AdRequestError;
import com.yandex.mobile.ads.common.ImpressionData;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import android.view.View;

public final class BannerLoadListener implements BannerAdEventListener {

    public final Function0 canShowAds;

    public final Function1 onResult;

    public final ViewGroup container;

    public final BannerAdView bannerView;

    public BannerLoadListener(Function0 canShowAds, Function1 onResult, ViewGroup container, BannerAdView bannerView) {
        this.canShowAds = canShowAds;
        this.onResult = onResult;
        this.container = container;
        this.bannerView = bannerView;
    }

    @Override
    public final void onAdClicked() {
    }

    @Override
    public final void onAdFailedToLoad(AdRequestError adRequestError) {
        Intrinsics.checkNotNullParameter(adRequestError, "p0");
        onResult.invoke(Boolean.FALSE);
    }

    @Override
    public final void onAdLoaded() {
        // The predicate is checked when the load finishes, not when it was requested. If ads were
        // turned off during loading, nothing is shown and no result is reported.
        Object canShow = this.canShowAds.invoke();
        if (((Boolean) canShow).booleanValue()) {
            this.onResult.invoke(Boolean.TRUE);

            ViewGroup container = this.container;
            if (container != null) {
                container.removeAllViews();
            }
            if (container != null) {
                container.addView(this.bannerView);
            }
            if (container != null) {
                container.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public final void onImpression(ImpressionData impressionData) {
    }

    @Override
    public final void onLeftApplication() {
    }

    @Override
    public final void onReturnedToApplication() {
    }
}
