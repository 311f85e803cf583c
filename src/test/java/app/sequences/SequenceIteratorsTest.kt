package app.sequences

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertThrows
import org.junit.Test

class SequenceIteratorsTest {
    @Test
    fun generatesFromSeedUntilNull() {
        // The seed comes first and each value is computed from the one before; null ends the
        // sequence, so 1 doubles to 8 and stops there.
        val sequence = GeneratorSequence({ 1 }, { if (it < 8) it * 2 else null })
        assertEquals(listOf(1, 2, 4, 8), sequence.toList())
        // The sequence was already run to the end above, so this shows a second pass starts again
        // from the seed.
        assertEquals(listOf(1, 2), sequence.take(2).toList())
    }

    @Test
    fun endsForGood() {
        // A null seed gives an iterator that is empty from the start.
        val empty = GeneratorSequence<Int>({ null }, { it + 1 }).iterator()
        assertFalse(empty.hasNext())
        assertThrows(NoSuchElementException::class.java) { empty.next() }

        val once = GeneratorSequence({ "seed" }, { null }).iterator()
        assertEquals("seed", once.next())
        assertFalse(once.hasNext())
        // Asked twice to show that an ended iterator stays ended.
        assertFalse(once.hasNext())
        assertThrows(NoSuchElementException::class.java) { once.next() }
    }

    @Test
    fun flattensThroughTheIteratorReferences() {
        val lists = sequenceOf(listOf(1, 2), emptyList(), listOf(3))
        // The empty list adds nothing but does not stop the flattening.
        assertEquals(listOf(1, 2, 3), lists.map(IterableIteratorReference.instance).flatMap { it.asSequence() }.toList())
        val sequences = sequenceOf(sequenceOf("a"), GeneratorSequence({ "b" }, { if (it == "b") "c" else null }))
        assertEquals(listOf("a", "b", "c"), sequences.map(SequenceIteratorReference.instance).flatMap { it.asSequence() }.toList())
    }
}
