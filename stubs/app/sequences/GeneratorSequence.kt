package app.sequences

/**
 * Stand-in for kotlin-stdlib's private GeneratorSequence (generateSequence(seed, next)): the
 * initial value and the function that gives each next value from the one before.
 */
internal class GeneratorSequence<T : Any>(
    private val getInitialValue: () -> T?,
    private val getNextValue: (T) -> T?,
) : Sequence<T> {
    fun initialValue(): T? = getInitialValue()

    fun nextFunction(value: T): T? = getNextValue(value)

    override fun iterator(): Iterator<T> = GeneratorIterator(this)
}
