package app.channels

/** Stand-in for kotlinx.coroutines' internal ChannelResult.Failed: no element, and the close cause if any. */
open class FailedResult(@JvmField val cause: Throwable?)
