package androidx.lifecycle

/** R8's name of LifecycleOwner. */
typealias v = LifecycleOwner
