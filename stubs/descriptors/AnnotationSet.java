package descriptors;

/** Stand-in for kotlin-reflect's type annotations (Annotations or TypeAttributes; a result type only). */
public interface AnnotationSet {
}
