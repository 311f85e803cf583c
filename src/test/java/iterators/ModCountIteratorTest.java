package iterators;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import java.util.ConcurrentModificationException;
import java.util.Iterator;
import java.util.NoSuchElementException;

import org.junit.Test;

public class ModCountIteratorTest {
    @Test
    public void yieldsTheOneElementAndSeesChanges() {
        SingletonCollection list = new SingletonCollection();
        list.add("only");
        Iterator iterator = list.iterator();
        // The collection hands out the mod-count-checking iterator.
        assertTrue(iterator instanceof ModCountIterator);
        assertTrue(iterator.hasNext());
        assertEquals("only", iterator.next());
        assertFalse(iterator.hasNext());

        // This iterator saw mod count 1; clear and add take it to 3, as the message reports.
        Iterator stale = list.iterator();
        list.clear();
        list.add("other");
        ConcurrentModificationException error = assertThrows(ConcurrentModificationException.class, stale::next);
        assertEquals("ModCount: 3; expected: 1", error.getMessage());
    }

    @Test
    public void endsAfterOneNextAndRemoveClears() {
        SingletonCollection list = new SingletonCollection();
        list.add("only");
        Iterator iterator = list.iterator();
        iterator.next();
        assertThrows(NoSuchElementException.class, iterator::next);

        // A failed next still ends the iteration.
        Iterator stale = list.iterator();
        list.clear();
        list.add("again");
        assertThrows(ConcurrentModificationException.class, stale::next);
        // Once next has failed, the iterator is spent and does not check again.
        assertThrows(NoSuchElementException.class, stale::next);

        Iterator remover = list.iterator();
        // remove works without a prior next and empties the collection.
        remover.remove();
        assertEquals(0, list.size());
        // A second remove through the same iterator fails with ConcurrentModificationException.
        assertThrows(ConcurrentModificationException.class, remover::remove);
    }
}
