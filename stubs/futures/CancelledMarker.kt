package futures

/** Stand-in for WorkManager's AbstractFuture.Cancellation: the value a cancelled future holds. */
class CancelledMarker(@JvmField val wasInterrupted: Boolean, @JvmField val cause: Throwable?)
