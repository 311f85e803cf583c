package iterators;

import java.util.AbstractList;
import java.util.Arrays;
import java.util.Iterator;

/**
 * Stand-in for R8's name of kotlin-reflect's utils.SmartList: a list that keeps one element in
 * value itself and more in an array there; a one-element list iterates with ModCountIterator.
 */
public final class SingletonCollection extends AbstractList {
    /**
     * set and remove come from AbstractList and throw UnsupportedOperationException here;
     * SmartList supports both.
     */
    public Object value;
    private int size;

    @Override
    public Object get(int index) {
        if (index < 0 || index >= size) {
            throw new IndexOutOfBoundsException("Index: " + index + ", Size: " + size);
        }
        return size == 1 ? value : ((Object[]) value)[index];
    }

    @Override
    public int size() {
        return size;
    }

    @Override
    public boolean add(Object element) {
        if (size == 0) {
            value = element;
        } else if (size == 1) {
            value = new Object[]{value, element};
        } else {
            Object[] array = Arrays.copyOf((Object[]) value, size + 1);
            array[size] = element;
            value = array;
        }
        size++;
        modCount++;
        return true;
    }

    @Override
    public void clear() {
        value = null;
        size = 0;
        modCount++;
    }

    @Override
    public Iterator iterator() {
        return size == 1 ? new ModCountIterator(this) : super.iterator();
    }

    public static int initialModCount(SingletonCollection list) {
        return list.modCount;
    }

    public static int currentModCount(SingletonCollection list) {
        return list.modCount;
    }

    public static int reportedModCount(SingletonCollection list) {
        return list.modCount;
    }
}
