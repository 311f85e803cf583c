/*
 * Applies a captured index with one of two kinds: kind 0 inserts the captured element at index
 * into the list it receives, and kind 1 expects a Boolean and calls the captured function with
 * index.
 */
package ui.bindings

import kotlin.jvm.internal.Lambda

class IndexedLambda : Lambda<Any?>, Function1<Any?, Any?> {
    @JvmField
    val kind: Int
    @JvmField
    val index: Int
    @JvmField
    val element: Any?

    constructor(index: Int, element: Any?) : super(1) {
        kind = 0
        this.index = index
        this.element = element
    }

    constructor(index: Int, element: BindingLambda) : super(1) {
        kind = 1
        this.element = element
        this.index = index
    }

    override fun invoke(o: Any?): Any? {
        when (kind) {
            0 -> {
                @Suppress("UNCHECKED_CAST")
                (o as MutableList<Any?>).add(index, element)
                return Unit
            }

            else -> {
                // The argument is only checked to be a Boolean; its value is not used.
                o as Boolean
                @Suppress("UNCHECKED_CAST")
                (element as (Any?) -> Any?).invoke(index)
                return Unit
            }
        }
    }
}
