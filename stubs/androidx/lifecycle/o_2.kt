package androidx.lifecycle

/** R8's name of Lifecycle.Event. */
typealias o_2 = Lifecycle.Event
