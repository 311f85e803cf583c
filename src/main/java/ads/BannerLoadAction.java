/*
 * Loads an AdMob banner into an optional container once a boolean gate arrives as the single
 * argument to invoke. When the gate is false, or the owner's bannerIdRes is -1, it passes false to
 * onResult at once and builds nothing. Otherwise it builds an AdView, sizes it to the screen
 * width, hides the view and the container, and starts the load. The decision to show the banner is
 * left to a GoogleBannerListener. The owner, activity, canShowAds predicate and onResult callback
 * are captured at construction and passed on unchanged.
 */
package ads;

import android.app.Activity;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.ViewGroup;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import android.view.View;

public final class BannerLoadAction implements Function1 {

    public final GoogleAdNetwork owner;

    public final Activity activity;

    public final ViewGroup container;

    public final Function0 canShowAds;

    public final Function1 onResult;

    public BannerLoadAction(GoogleAdNetwork owner, Activity activity, ViewGroup container, Function0 canShowAds, Function1 onResult) {
        this.owner = owner;
        this.activity = activity;
        this.container = container;
        this.canShowAds = canShowAds;
        this.onResult = onResult;
    }

    @Override
    public final Object invoke(Object obj) {
        // The argument is cast straight to Boolean and unboxed, so a null argument fails here with
        // a NullPointerException.
        boolean unlocked = (boolean) (Boolean) obj;

        AdapterBase host = owner;
        Intrinsics.checkNotNullParameter(host, "this$0");
        Activity activity = this.activity;
        Intrinsics.checkNotNullParameter(activity, "$activity");
        Function0 canShowAds = this.canShowAds;
        Intrinsics.checkNotNullParameter(canShowAds, "$canShowAds");
        Function1 resultCallback = this.onResult;
        Intrinsics.checkNotNullParameter(resultCallback, "$onResult");

        if (unlocked) {
            int adUnitRes = host.bannerIdRes;
            // A value of -1 is treated as having no banner id, so no view is built and onResult
            // gets false.
            if (adUnitRes != -1) {
                AdView bannerView = new AdView(activity);
                bannerView.setAdUnitId(activity.getString(adUnitRes));
                ViewGroup viewGroup = this.container;
                if (viewGroup != null) {
                    // Clearing the container first leaves the new banner as its only child, so
                    // repeated loads do not stack views.
                    viewGroup.removeAllViews();
                }
                if (viewGroup != null) {
                    viewGroup.addView(bannerView);
                }
                AdSize adSize;
                try {
                    Display display = activity.getWindowManager().getDefaultDisplay();
                    DisplayMetrics outMetrics = new DisplayMetrics();
                    display.getMetrics(outMetrics);

                    float widthPixels = outMetrics.widthPixels;
                    float density = outMetrics.density;

                    // Converts the pixel width to dp for the adaptive size; for example, 1080 px
                    // at density 2.625 gives 411.43, which truncates to 411.
                    int adWidth = (int) (widthPixels / density);
                    adSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(activity, adWidth);
                } catch (Exception ex) {
                    adSize = AdSize.BANNER;
                }
                bannerView.setAdSize(adSize);
                // Both stay hidden until the listener sees a load and ads are still allowed.
                bannerView.setVisibility(View.GONE);
                if (viewGroup != null) {
                    viewGroup.setVisibility(View.GONE);
                }
                // A failed load reports false through the same onResult, while a successful load
                // only changes visibility, and only if canShowAds still allows it.
                bannerView.setAdListener(new GoogleBannerListener(canShowAds, bannerView, viewGroup, resultCallback));
                AdRequest adRequest = new AdRequest.Builder().build();
                Intrinsics.checkNotNullExpressionValue(adRequest, "build(...)");
                bannerView.loadAd(adRequest);
            } else {
                resultCallback.invoke(Boolean.FALSE);
            }
        } else {
            resultCallback.invoke(Boolean.FALSE);
        }

        return Unit.INSTANCE;
    }
}
