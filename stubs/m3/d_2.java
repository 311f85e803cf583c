package m3;

import android.content.Context;

import com.adcolony.sdk.AdColonyAppOptions;

import app.ads.view.h_2;
import app.ads.view.i_2;
import app.ads.view.n_2;
import app.ads.view.p_2;
import app.ads.view.q_2;
import q5.a_2;

/**
 * Stand-in for R8's name of AdColony's AdColony class, no network: d = configure, i = requestAdView,
 * j = requestInterstitial, l = setRewardListener. Requests fill at once with blank ads once
 * configured, unless a test sets {@link #failLoads}; a reward is earned only when a test sets
 * {@link #earnReward}.
 */
public final class d_2 {
    public static boolean failLoads;
    public static boolean earnReward;
    public static p_2 rewardListener;
    private static Context context;

    private d_2() {
    }

    public static boolean d(Context context, AdColonyAppOptions options, String appId) {
        if (context == null || appId == null || appId.isEmpty()) {
            return false;
        }
        d_2.context = context.getApplicationContext();
        return true;
    }

    public static boolean i(String zoneId, i_2 listener, f_2 size, Object options) {
        // Listeners run before this returns; AdColony calls them later, once its ad server
        // answers.
        if (context == null || failLoads) {
            listener.f();
            return false;
        }
        listener.e(new h_2(context, zoneId, size));
        return true;
    }

    public static boolean j(String zoneId, a_2 listener, Object options) {
        if (context == null || failLoads) {
            listener.D(new q_2(zoneId));
            return false;
        }
        listener.C(new n_2(zoneId, listener));
        return true;
    }

    public static boolean l(p_2 listener) {
        rewardListener = listener;
        return true;
    }
}
