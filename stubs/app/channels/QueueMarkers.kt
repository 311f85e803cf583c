package app.channels

/** Stand-in for kotlinx.coroutines' internal BufferedChannelKt markers: the closed-channel sentinel. */
object QueueMarkers {
    @JvmField
    val CLOSED: Any = Any()
}
