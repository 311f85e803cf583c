package ad;

import com.yandex.mobile.ads.common.AdError;
import com.yandex.mobile.ads.common.ImpressionData;
import com.yandex.mobile.ads.interstitial.InterstitialAdEventListener;

/**
 * The events of a shown Yandex interstitial; the app acts on none of them (its result is reported
 * when show() returns).
 */
public final class YandexInterstitialListener implements InterstitialAdEventListener {
    @Override
    public void onAdShown() {
    }

    /**
     * Nothing here records a failed show; code that depends on the outcome must use show()'s
     * result.
     */
    @Override
    public void onAdFailedToShow(AdError adError) {
    }

    @Override
    public void onAdDismissed() {
    }

    @Override
    public void onAdClicked() {
    }

    @Override
    public void onAdImpression(ImpressionData impressionData) {
    }
}
