package app.sequences

internal class GeneratorIterator<T : Any>(private val sequence: GeneratorSequence<T>) : Iterator<T> {

    // 0 = done, 1 = has value, -1 = not computed, -2 = before start
    @kotlin.jvm.JvmField internal var state: Int = -2
    // last computed item; the following item is derived from it
    @kotlin.jvm.JvmField internal var nextValue: T? = null

    /**
     * The first call starts from the initial value and later calls derive from the previous item.
     * A null result ends iteration for good because state 0 is never reset.
     */
    private fun computeNext() {
        nextValue = if (state == -2)
            sequence.initialValue()
        else
            sequence.nextFunction(nextValue!!)

        state = if (nextValue == null) 0 else 1
    }

    override fun hasNext(): Boolean {
        if (state < 0) computeNext()
        return state == 1
    }

    override fun next(): T {
        if (state < 0) computeNext()

        // The cast below cannot see null, because state 1 is set only for a non-null value.
        if (state == 0) throw NoSuchElementException()
        val result = nextValue as T

        // Next call to next(), hasNext() will need to call computeNext()
        state = -1
        return result
    }
}
