/*
 * Function object that returns an Iterable's own iterator. A single shared instance is held in the
 * companion and exposed as a static field.
 */
package app.sequences

internal class IterableIteratorReference : (Iterable<*>) -> Iterator<*> {

    companion object {

        @kotlin.jvm.JvmField
        public val instance = IterableIteratorReference()
    }


    override operator fun invoke( iterable: Iterable<*>): Iterator<*> {
        return iterable.iterator()
    }
}
