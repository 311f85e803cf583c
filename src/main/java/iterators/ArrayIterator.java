/*
 * Wraps a Kotlin iterator over the given array as a read-only java.util.Iterator, forwarding
 * hasNext and next and rejecting remove with UnsupportedOperationException.
 */
package iterators;

import java.util.Iterator;

import kotlin.jvm.internal.markers.KMappedMarker;
import kotlin.jvm.internal.ArrayIteratorKt;

public final class ArrayIterator implements Iterator, KMappedMarker {
    public final Iterator iterator;

    public ArrayIterator(Object[] array) {
        this.iterator = ArrayIteratorKt.iterator(array);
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
