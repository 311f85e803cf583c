package app.dispatch

/** Bound reference to [BaseWebViewClient.updateEnabledCallbacks]; [id] tells apart the places that create it. */
class UpdateEnabledFunction(private val receiver: BaseWebViewClient, @JvmField val id: Int) : () -> Unit {
    /**
     * Each call delegates straight to the receiver; the instance keeps no state beyond receiver
     * and id.
     */
    override fun invoke() = receiver.updateEnabledCallbacks()
}
