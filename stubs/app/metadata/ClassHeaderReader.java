package app.metadata;

/**
 * Stand-in for R8's name of kotlin-reflect's ReadKotlinClassHeaderAnnotationVisitor: the header
 * fields that the metadata annotation's visitors fill in.
 */
public final class ClassHeaderReader {
    public HeaderKind headerKind;
    public int[] metadataVersion;
    public String extraString;
    public Integer extraInt;
    public String packageName;
    public String[] data;
    public String[] strings;
    public String[] serializedIr;
}
