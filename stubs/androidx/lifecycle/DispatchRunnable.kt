package androidx.lifecycle

/**
 * Stand-in for ServiceLifecycleDispatcher.DispatchRunnable (private in lifecycle-service): hands one
 * event to the registry, at most once.
 */
class DispatchRunnable(private val registry: LifecycleRegistry, private val event: Lifecycle.Event) : Runnable {
    private var wasExecuted = false

    override fun run() {
        if (!wasExecuted) {
            registry.handleLifecycleEvent(event)
            wasExecuted = true
        }
    }
}
