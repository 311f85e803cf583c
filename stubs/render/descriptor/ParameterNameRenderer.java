package render.descriptor;

/** Stand-in for R8's name of kotlin-reflect's renderer.ParameterNameRenderingPolicy. */
public enum ParameterNameRenderer {
    ALL,
    ONLY_NON_SYNTHESIZED,
    NONE
}
