package be;

import kotlin.reflect.jvm.internal.impl.storage.StorageManager;

/** Stand-in for R8's name of kotlin-reflect's storage.StorageManager: holds the real one. */
public final class t_2 {
    public final StorageManager manager;

    public t_2(StorageManager manager) {
        this.manager = manager;
    }
}
