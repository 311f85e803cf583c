package ads

import net.garnovan.android.image2svg.R

/**
 * The ad networks in the order they are tried: every load starts with the first, and a failure
 * moves on to nextAdapter. Vungle comes first, as it serves the rewarded video and the init chain
 * initializes only the first network (and the next one only when that fails); AdMob (with its
 * consent step), Yandex and AdColony follow.
 */
class AdManager {

    /** Set once a banner load was started, so later calls only show the container again. */
    var bannerLoaded = false

    /**
     * The order is the order networks are tried in: loads start at index 0 and fall through by
     * nextAdapter. Moving an entry changes which network goes first.
     */
    private val adapters: List<AdapterBase> = listOf(
        MultiAdNetworkAdapter(
            R.string.ad_vungle_app_id,
            R.string.ad_vungle_banner_id,
            R.string.ad_vungle_interstitial_id,
            R.string.ad_vungle_rewarded_id,
            1
        ),
        GoogleAdNetwork(),
        YandexAdNetwork(),
        MultiAdNetworkAdapter(
            R.string.ad_adcolony_app_id,
            R.string.ad_adcolony_banner_id,
            R.string.ad_adcolony_interstitial_id,
            0
        )
    )

    fun adapters(): List<AdapterBase> = adapters

    /** The network after the given one, or null at the end of the list or for an unknown one. */
    fun nextAdapter(current: AdapterBase?): AdapterBase? {
        // indexOf compares with equals, so null or an unlisted adapter gives -1 and ends the
        // chain. With four networks, index 3 also gives null.
        val index = adapters.indexOf(current)
        return if (index < 0) null else adapters.getOrNull(index + 1)
    }
}
