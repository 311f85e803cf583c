package ads;

import android.app.Activity;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.ViewGroup;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

/**
 * Runs with the unlock flag and loads an adaptive AdMob banner into the container.
 */
public final class BannerLoadAction implements yb.b_2 {

    public final GoogleAdNetwork owner;

    public final Activity activity;

    public final ViewGroup container;

    public final yb.a_2 canShowAds;

    public final yb.b_2 onResult;

    public BannerLoadAction(GoogleAdNetwork owner, Activity activity, ViewGroup container, yb.a_2 canShowAds, yb.b_2 onResult) {
        this.owner = owner;
        this.activity = activity;
        this.container = container;
        this.canShowAds = canShowAds;
        this.onResult = onResult;
    }

    @Override
    public final Object invoke(Object obj) {
        // Every path reports false except a started load, whose listener reports later.
        boolean unlocked = (boolean) (Boolean) obj;

        AdapterBase host = owner;
        y4.b_2.J(host, "this$0");
        Activity activity = this.activity;
        y4.b_2.J(activity, "$activity");
        yb.a_2 canShowAds = this.canShowAds;
        y4.b_2.J(canShowAds, "$canShowAds");
        yb.b_2 resultCallback = this.onResult;
        y4.b_2.J(resultCallback, "$onResult");

        // When the flag is false, no view is created and the container is left as it is.
        if (unlocked) {
            int adUnitRes = host.height;
            // -1 marks no banner unit id configured, which counts as a failure.
            if (adUnitRes != -1) {
                AdView bannerView = new AdView(activity);
                bannerView.setAdUnitId(activity.getString(adUnitRes));
                ViewGroup viewGroup = this.container;
                if (viewGroup != null) {
                    // Earlier banners are removed before the new view is added.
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

                    // The adaptive size needs the width in dp, e.g. 1080 px at density 2.625 gives
                    // 411 dp.
                    int adWidth = (int) (widthPixels / density);
                    adSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(activity, adWidth);
                } catch (Exception ex) {
                    // Falls back to the fixed standard banner size if reading the display fails.
                    adSize = AdSize.BANNER;
                }
                bannerView.setAdSize(adSize);
                // 8 is View.GONE; both stay hidden until the listener sees a load and ads are
                // still allowed.
                bannerView.setVisibility(8);
                if (viewGroup != null) {
                    viewGroup.setVisibility(8);
                }
                bannerView.setAdListener(new BannerAdListener2(canShowAds, bannerView, viewGroup, resultCallback));
                AdRequest adRequest = new AdRequest.Builder().build();
                y4.b_2.I(adRequest, "build(...)");
                bannerView.loadAd(adRequest);
            } else {
                resultCallback.invoke(Boolean.FALSE);
            }
        } else {
            resultCallback.invoke(Boolean.FALSE);
        }

        return mb.x_2.a;
    }
}
