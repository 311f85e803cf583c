package builder;

/**
 * Stand-in for Crashlytics' AutoValue builder of Session.Event.Application.Execution.BinaryImage:
 * public fields instead of setters; build fails naming every required field that is unset.
 */
public final class ValueBuilder {
    public final int kind;
    public String name;
    public Long size;
    public String uuid;
    public Long baseAddress;

    public ValueBuilder(int kind) {
        this.kind = kind;
    }

    public BinaryImage build() {
        String missing = "";
        if (baseAddress == null) {
            missing += " baseAddress";
        }
        if (size == null) {
            missing += " size";
        }
        if (name == null) {
            missing += " name";
        }
        if (!missing.isEmpty()) {
            throw new IllegalStateException("Missing required properties:" + missing);
        }
        return new BinaryImage(baseAddress, size, name, uuid);
    }

    /** The built binary image. */
    public static final class BinaryImage {
        public final long baseAddress;
        public final long size;
        public final String name;
        public final String uuid;

        BinaryImage(long baseAddress, long size, String name, String uuid) {
            this.baseAddress = baseAddress;
            this.size = size;
            this.name = name;
            this.uuid = uuid;
        }

        @Override
        public String toString() {
            return "BinaryImage{baseAddress=" + baseAddress + ", size=" + size + ", name=" + name + ", uuid=" + uuid + "}";
        }
    }
}
