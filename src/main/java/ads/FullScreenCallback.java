/*
 * A full-screen content callback whose behaviour is chosen by the kind code given at construction.
 * RewardedLoadCallback uses kind 0 and GoogleInterstitialLoadCallback uses kind 1. Every kind runs
 * the stored Function0 when the ad is shown.
 */
package ads;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class FullScreenCallback extends FullScreenContentCallback {

    public final int kind;

    public final Function0 callback;

    public FullScreenCallback(int i, Function0 function0) {
        super();
        kind = i;
        callback = function0;
    }

    @Override
    public final void onAdDismissedFullScreenContent() {
        // Kind 0 ignores dismissal and, below, show failures; other kinds hand both to the base
        // callback.
        switch (this.kind) {
            case 0 -> {
            }
            default -> super.onAdDismissedFullScreenContent();
        }
    }

    @Override
    public final void onAdFailedToShowFullScreenContent(AdError adError) {
        switch (this.kind) {
            case 0 -> Intrinsics.checkNotNullParameter(adError, "adError");
            default -> super.onAdFailedToShowFullScreenContent(adError);
        }
    }

    @Override
    public final void onAdShowedFullScreenContent() {
        Function0 function0 = this.callback;
        switch (this.kind) {
            case 0 -> function0.invoke();
            default -> function0.invoke();
        }
    }
}
