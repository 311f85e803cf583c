package iterators;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;

import org.junit.Test;

public class ArrayIteratorTest {
    @Test
    public void walksTheArrayReadOnly() {
        ArrayIterator iterator = new ArrayIterator(new Object[]{"a", 2});
        assertEquals("a", iterator.next());
        assertEquals(2, iterator.next());
        assertFalse(iterator.hasNext());
        // The iterator is read-only: remove always throws.
        assertThrows(UnsupportedOperationException.class, iterator::remove);
    }
}
