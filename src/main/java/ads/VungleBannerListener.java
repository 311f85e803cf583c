/*
 * Vungle banner listener. Load and play failures report false. A successful load reports the ad's
 * canPlayAd() result, then mounts the banner view into the container when playable and shouldShow
 * agrees. Other events only run Kotlin's null checks, which throw NullPointerException on a null
 * argument.
 */
package ads;

import android.view.View;
import android.view.ViewGroup;

import com.vungle.ads.d0_2;
import com.vungle.ads.q0_2;
import com.vungle.ads.y2_2;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class VungleBannerListener implements d0_2 {
    public final Function1 onResult;
    public final Function0 shouldShow;
    public final ViewGroup container;
    public final com.vungle.ads.a0_2 bannerAd;

    public VungleBannerListener(Function1 onResult, Function0 shouldShow, ViewGroup container, com.vungle.ads.a0_2 bannerAd) {
        this.onResult = onResult;
        this.shouldShow = shouldShow;
        this.container = container;
        this.bannerAd = bannerAd;
    }

    @Override
    public void onAdClicked(q0_2 baseAd) {
        Intrinsics.checkNotNullParameter(baseAd, "baseAd");
    }

    @Override
    public void onAdEnd(q0_2 baseAd) {
        Intrinsics.checkNotNullParameter(baseAd, "baseAd");
    }

    @Override
    public void onAdFailedToLoad(q0_2 baseAd, y2_2 adError) {
        Intrinsics.checkNotNullParameter(baseAd, "baseAd");
        Intrinsics.checkNotNullParameter(adError, "adError");
        onResult.invoke(false);
    }

    @Override
    public void onAdFailedToPlay(q0_2 baseAd, y2_2 adError) {
        Intrinsics.checkNotNullParameter(baseAd, "baseAd");
        Intrinsics.checkNotNullParameter(adError, "adError");
        // Also reports false, so onResult can see false after an earlier true from onAdLoaded.
        onResult.invoke(false);
    }

    @Override
    public void onAdImpression(q0_2 baseAd) {
        Intrinsics.checkNotNullParameter(baseAd, "baseAd");
    }

    @Override
    public void onAdLeftApplication(q0_2 baseAd) {
        Intrinsics.checkNotNullParameter(baseAd, "baseAd");
    }

    @Override
    public void onAdLoaded(q0_2 baseAd) {
        Intrinsics.checkNotNullParameter(baseAd, "baseAd");
        boolean ready = baseAd.canPlayAd();
        // Reported before and regardless of shouldShow; e.g. ready true and shouldShow false gives
        // onResult(true) with the container untouched.
        onResult.invoke(ready);
        // shouldShow is evaluated only when the ad can play.
        if (ready && (Boolean) shouldShow.invoke()) {
            if (container != null) {
                // Clearing happens before getBannerView is checked, so a null view leaves the
                // container empty with its visibility unchanged.
                container.removeAllViews();
            }
            View bannerContainer = bannerAd.getBannerView();
            if (bannerContainer != null) {
                // The ad object rides on the view's tag, so code that later holds only the view
                // can reach the ad.
                bannerContainer.setTag(baseAd);
                if (container != null) {
                    container.addView(bannerContainer);
                }
                if (container != null) {
                    container.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    @Override
    public void onAdStart(q0_2 baseAd) {
        Intrinsics.checkNotNullParameter(baseAd, "baseAd");
    }
}
