package app.style;

/** Stand-in for TypefaceCompat's StyleExtractor as R8 renamed it (getWeight, isItalic). */
public interface StyleGetter {
    int getPriority(Object item);

    boolean isEnabled(Object item);
}
