package render.descriptor;

/** Stand-in for R8's name of kotlin-reflect's DescriptorRendererOptionsImpl: options that can be locked. */
public final class RendererOptionsImpl {
    /** isLocked: once set, the option properties refuse changes. */
    public boolean readonly;
}
