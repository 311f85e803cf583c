package render.descriptor;

import ld.e_2;
import ld.f_2;

/** Stand-in for R8's name of kotlin-reflect's renderer.DescriptorRenderer: hands on to the real renderer it holds. */
public final class DescriptorRenderer {
    public final kotlin.reflect.jvm.internal.impl.renderer.DescriptorRenderer renderer;

    public DescriptorRenderer(kotlin.reflect.jvm.internal.impl.renderer.DescriptorRenderer renderer) {
        this.renderer = renderer;
    }

    public String renderName(f_2 name, boolean rootRenderedElement) {
        return renderer.renderName(name.name, rootRenderedElement);
    }

    public String renderFqName(e_2 fqName) {
        return renderer.renderFqName(fqName.fqName);
    }
}
