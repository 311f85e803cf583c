package ads;

import net.garnovan.android.image2svg.R;

/**
 * Fills in the AdMob app, banner and interstitial ids from resources; only the rewarded id differs
 * per subclass.
 */
public abstract class BaseAdConfig extends AdapterBase {
    public BaseAdConfig(int rewardedIdRes) {
        super(
                R.string.admob_app_id,
                R.string.admob_banner_ad_id,
                R.string.admob_interstitial_ad_id,
                rewardedIdRes
        );
    }
}
