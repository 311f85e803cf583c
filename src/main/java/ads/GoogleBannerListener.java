/*
 * Finishes an AdMob banner load started by BannerLoadAction, which attached the view to the
 * container and set both to GONE. A failed load passes false to onResult. A successful load makes
 * the view and the container visible only if canShowAds returns true at that moment; otherwise
 * both stay hidden.
 */
package ads;

import android.view.View;
import android.view.ViewGroup;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class GoogleBannerListener extends AdListener {

    public final Function0 canShowAds;

    public final AdView bannerView;

    public final ViewGroup container;

    public final Function1 onResult;

    public GoogleBannerListener(Function0 canShowAds, AdView bannerView, ViewGroup container, Function1 onResult) {
        this.canShowAds = canShowAds;
        this.bannerView = bannerView;
        this.container = container;
        this.onResult = onResult;
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError loadAdError) {
        Intrinsics.checkNotNullParameter(loadAdError, "p0");
        super.onAdFailedToLoad(loadAdError);
        this.onResult.invoke(Boolean.FALSE);
    }

    @Override
    public final void onAdLoaded() {
        super.onAdLoaded();
        Object canShow = this.canShowAds.invoke();
        // When the predicate is false, the view and container remain GONE, so the banner takes no
        // layout space.
        if (((Boolean) canShow).booleanValue()) {
            // Both the view and the container were set to GONE before the load.
            this.bannerView.setVisibility(View.VISIBLE);
            View container = this.container;
            if (container != null) {
                container.setVisibility(View.VISIBLE);
            }
        }
    }
}
