package app.metadata;

import java.util.HashMap;
import java.util.Map;

/** Stand-in for R8's name of kotlin-reflect's KotlinClassHeader.Kind: the class kinds by the id in k. */
public enum HeaderKind {
    UNKNOWN(0),
    CLASS(1),
    FILE_FACADE(2),
    SYNTHETIC_CLASS(3),
    MULTIFILE_CLASS(4),
    MULTIFILE_CLASS_PART(5);

    /**
     * An id not listed gives null from this map; kotlin-reflect's Kind.getById gives UNKNOWN
     * instead.
     */
    public static final Map entriesById = new HashMap();

    static {
        for (HeaderKind kind : values()) {
            entriesById.put(kind.id, kind);
        }
    }

    public final int id;

    HeaderKind(int id) {
        this.id = id;
    }
}
