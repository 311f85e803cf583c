package androidx.lifecycle

/** R8's name of Lifecycle. */
typealias q_2 = Lifecycle
