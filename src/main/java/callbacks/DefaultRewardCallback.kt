package callbacks

/** A reward listener for an ad that earns nothing (an interstitial shown as a full-screen ad). */
class DefaultRewardCallback(val kind: Int) : (Any?) -> Any? {
    /**
     * Returns Unit for any reward, including null, so nothing is granted.
     */
    override fun invoke(reward: Any?): Any? = Unit
}
