package app.types;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import typemodel.AdEvent;

public class DescriptorListTest {
    @Test
    public void looksUpOnlyTypeArguments() {
        // Anonymous subclasses compare by identity, so first and second are distinct.
        AdEvent first = new AdEvent() { };
        AdEvent second = new AdEvent() { };
        DescriptorList list = new DescriptorList();
        list.add(first);
        list.add(second);
        list.add(first);
        assertTrue(list.contains(second));
        assertEquals(0, list.indexOf(first));
        assertEquals(2, list.lastIndexOf(first));
        // Only the first occurrence is removed; the later copy moves down to index 1.
        assertTrue(list.remove(first));
        assertEquals(1, list.indexOf(first));

        // A foreign value that claims to equal everything is never asked.
        Object foreign = new Object() {
            @Override
            public boolean equals(Object other) {
                return true;
            }
        };
        assertFalse(list.contains(foreign));
        assertEquals(-1, list.indexOf(foreign));
        assertEquals(-1, list.lastIndexOf(foreign));
        assertFalse(list.remove(foreign));
        // The failed lookups and removal leave both remaining entries in place.
        assertEquals(2, list.size());
    }
}
