package androidx.lifecycle

/** Stand-in for R8's name of LifecycleRegistry: f = handleLifecycleEvent, a = addObserver. */
open class x_2(provider: LifecycleOwner) : LifecycleRegistry(provider) {
    fun f(event: Lifecycle.Event) = handleLifecycleEvent(event)

    fun a(observer: LifecycleObserver) = addObserver(observer)
}
