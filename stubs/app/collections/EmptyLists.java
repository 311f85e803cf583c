package app.collections;

import java.util.List;

/** Stand-in for Kotlin's EmptyList as R8 named it, handing on to it. */
public final class EmptyLists {
    public static final List EMPTY = kotlin.collections.CollectionsKt.emptyList();

    private EmptyLists() {
    }
}
