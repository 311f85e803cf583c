package n0;

import java.util.Iterator;
import java.util.NoSuchElementException;

/** Stand-in for R8's name of kotlin.jvm.internal.ArrayIterator: an iterator over an array. */
public final class a1_2 implements Iterator<Object> {
    private final Object[] array;
    private int index;

    public a1_2(Object[] array) {
        this.array = array;
    }

    @Override
    public boolean hasNext() {
        return index < array.length;
    }

    @Override
    public Object next() {
        if (index >= array.length) {
            throw new NoSuchElementException(String.valueOf(index));
        }
        return array[index++];
    }
}
