package iterators;

import java.util.Iterator;

import n0.a1_2;

/**
 * Read-only iterator over an array; remove always throws.
 */
public final class ArrayIterator implements Iterator, zb.a_2 {
    public final a1_2 iterator;

    public ArrayIterator(Object[] array) {
        // Iteration is delegated to the iterator built from the array here.
        this.iterator = y4.b_2.S0(array);
    }

    @Override
    public final boolean hasNext() {
        return this.iterator.hasNext();
    }

    @Override
    public final Object next() {
        return this.iterator.next();
    }

    @Override
    public final void remove() {
        throw new UnsupportedOperationException();
    }
}
