package app.metadata;

/**
 * Stand-in for R8's merged collectors of kotlin-reflect's KotlinMetadataArgumentVisitor and
 * KotlinSerializedIrArgumentVisitor: stores the collected strings in the header's slot (0 = data,
 * 1 = strings, 2 = serialized IR).
 */
public class HeaderArrayCollector extends StringArrayCollector {
    public final MetadataAnnotationVisitor visitor;
    public final int slot;

    public HeaderArrayCollector(MetadataAnnotationVisitor visitor, int slot) {
        this.visitor = visitor;
        this.slot = slot;
    }

    @Override
    public void handleStrings(String[] values) {
        switch (slot) {
            case 0:
                visitor.header.data = values;
                break;
            case 1:
                visitor.header.strings = values;
                break;
            default:
                visitor.header.serializedIr = values;
                break;
        }
    }
}
