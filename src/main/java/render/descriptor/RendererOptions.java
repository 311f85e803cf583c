/*
 * Mutable settings for descriptor rendering. Most setters take no arguments, while others set
 * excluded annotation classes, a ClassifierRenderer such as the two name renderers in this
 * package, or a parameter name renderer. Two queries report modifier and debug state.
 */
package render.descriptor;

import java.util.Set;

public interface RendererOptions {
    void resetToDefaults();

    void setVerbose();

    void setAnnotationsRendered();

    void setExcludedAnnotationClasses(Set classes);

    void setClassifierNamePolicy(ClassifierRenderer policy);

    boolean isModifiersRendered();

    void setIncludeExplicit();

    void setParameterNameRenderer(ParameterNameRenderer renderer);

    void setEnhanced();

    void setCompact();

    boolean isDebug();

    void setUnitReturnType();

    void setRenderedTypes();
}
