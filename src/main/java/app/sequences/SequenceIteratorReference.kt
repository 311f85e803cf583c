/*
 * Function object that returns a Sequence's iterator; the companion's @JvmField makes its one
 * shared instance a static field.
 */
package app.sequences

internal class SequenceIteratorReference: (Sequence<*>) -> Iterator<*> {

    companion object {

        @kotlin.jvm.JvmField
        public val instance =  SequenceIteratorReference()
    }
    override operator fun invoke( sequence: Sequence<*>): Iterator<*> = sequence.iterator()
}
