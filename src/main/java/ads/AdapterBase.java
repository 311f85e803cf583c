/*
 * Abstract contract an ad network adapter fills in: network setup, a banner placed into a
 * container, fullscreen ads loaded either to show or only to preload, banner teardown, and
 * rewarded ads. Results return through Kotlin function objects rather than return values. The
 * listener classes in this package call two-argument callbacks with a success flag plus the ad or
 * null, and one-argument callbacks with a Boolean or an AdRewardedItem.
 */
package ads;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Base for ad network adapters; the four ad id resources (-1 for none) are fixed at construction
 * and callbacks report results asynchronously.
 */
public abstract class AdapterBase {
    /**
     * Set once in the constructor and never changed, so subclasses read them freely.
     */
    public final int appIdRes;
    public final int bannerIdRes;
    public final int interstitialIdRes;
    public final int rewardedIdRes;

    public abstract void loadAd(Activity activity, Function1 callback);

    public abstract void loadBanner(Activity activity, ViewGroup bannerContainer, Function0 shouldLoad, Function1 callback);

    /**
     * shouldShow is passed separately from callback, letting the result be reported even when the
     * ad is not put on screen.
     */
    public abstract void loadFullscreen(Activity activity, Function2 callback, Function0 shouldShow);

    public abstract void preloadFullscreen(Activity activity, Function2 callback);

    public abstract void destroyBanners(LinearLayout adInterface);

    /**
     * adInterface is untyped, so each subclass must cast it to its own network's ad object.
     */
    public abstract void showRewarded(Activity activity, Object adInterface, Function1 callback);

    public abstract void showRewardedWithCallbacks(Activity activity, Object adInterface, Function1 rewardCallback, Function1 resultCallback);

    public AdapterBase(int appIdRes, int bannerIdRes, int interstitialIdRes, int rewardedIdRes) {
        this.appIdRes = appIdRes;
        this.bannerIdRes = bannerIdRes;
        this.interstitialIdRes = interstitialIdRes;
        this.rewardedIdRes = rewardedIdRes;
    }
}
