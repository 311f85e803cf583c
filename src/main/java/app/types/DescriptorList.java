/*
 * An ArrayList that is also an AdObject, whose contains, indexOf, lastIndexOf and remove(Object)
 * respond only to AdEvent arguments. Any other object, null included, gives false or -1 at once
 * without searching the list.
 */
package app.types;

import typemodel.AdEvent;

import java.util.ArrayList;

public final class DescriptorList extends ArrayList implements AdObject {
    @Override
    public final boolean contains(Object obj) {
        if (!(obj instanceof AdEvent)) {
            return false;
        }
        // For an AdEvent, the usual equals-based ArrayList search runs.
        return super.contains((AdEvent) obj);
    }

    @Override
    public final int indexOf(Object obj) {
        if (!(obj instanceof AdEvent)) {
            return -1;
        }
        return super.indexOf((AdEvent) obj);
    }

    @Override
    public final int lastIndexOf(Object obj) {
        if (!(obj instanceof AdEvent)) {
            return -1;
        }
        return super.lastIndexOf((AdEvent) obj);
    }

    @Override
    public final boolean remove(Object obj) {
        if (!(obj instanceof AdEvent)) {
            return false;
        }
        return super.remove((AdEvent) obj);
    }
}
