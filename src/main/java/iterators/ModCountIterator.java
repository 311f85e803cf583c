/*
 * Iterates at most once over a SingletonCollection's value, taking a modification count at
 * construction and comparing it with the collection's current count on next and remove.
 */
package iterators;

import java.util.ConcurrentModificationException;
import java.util.Iterator;
import java.util.NoSuchElementException;

/** Yields the single value of a {@link SingletonCollection} once, failing if the collection changed meanwhile. */
public final class ModCountIterator implements Iterator {
    public boolean consumed;
    public final SingletonCollection collection;
    public final int expectedModCount;

    public ModCountIterator(SingletonCollection collection) {
        this.collection = collection;
        this.expectedModCount = SingletonCollection.initialModCount(collection);
    }

    public final void checkModCount() {
        if (SingletonCollection.currentModCount(this.collection) != this.expectedModCount) {
            // The message reports reportedModCount, which is read separately from the count
            // compared above.
            throw new ConcurrentModificationException("ModCount: " + SingletonCollection.reportedModCount(this.collection) + "; expected: " + this.expectedModCount);
        }
    }

    public final Object advance() {
        if (this.consumed) {
            throw new NoSuchElementException();
        }
        // consumed is set before the check, so after a ConcurrentModificationException hasNext
        // already returns false.
        this.consumed = true;
        checkModCount();
        return this.collection.value;
    }

    @Override
    public final boolean hasNext() {
        return !this.consumed;
    }

    @Override
    public final Object next() {
        return advance();
    }

    @Override
    public final void remove() {
        // remove does not look at consumed, so it can clear the collection even before next is
        // called.
        checkModCount();
        this.collection.clear();
    }
}
