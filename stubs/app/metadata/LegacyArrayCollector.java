package app.metadata;

/**
 * Stand-in for R8's merged collectors of kotlin-reflect's OldDeprecatedAnnotationArgumentVisitor:
 * they store into the same header slots as HeaderArrayCollector.
 */
public final class LegacyArrayCollector extends HeaderArrayCollector {
    public LegacyArrayCollector(MetadataAnnotationVisitor visitor, int slot) {
        super(visitor, slot);
    }
}
