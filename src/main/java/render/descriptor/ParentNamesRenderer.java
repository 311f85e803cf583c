/*
 * ClassifierRenderer that renders a b1_2 classifier by its simple name. Any other classifier gets
 * its own name plus the names of its enclosing g_2 containers, joined by a_2.S0 from outermost to
 * innermost.
 */
package render.descriptor;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;
import ld.f_2;
import kotlin.collections.CollectionsKt;
import nc.b1_2;
import nc.g_2;
import nc.j_2;
import nc.m_2;
import qg.a_2;

public final class ParentNamesRenderer implements ClassifierRenderer {

    public static final ParentNamesRenderer INSTANCE = new ParentNamesRenderer();

    @Override // render.descriptor.ClassifierRenderer
    public final String render(j_2 classifier, DescriptorRenderer renderer) {
        Intrinsics.checkNotNullParameter(renderer, "renderer");
        if (classifier instanceof b1_2) {
            f_2 name = ((b1_2) classifier).getName();
            Intrinsics.checkNotNullExpressionValue(name, "getName(...)");
            return renderer.renderName(name, false);
        }
        ArrayList names = new ArrayList();
        m_2 current = classifier;
        // collect names while walking up the containing declarations
        do {
            names.add(current.getName());
            current = current.i_4();
        } while (current instanceof g_2);
        // Names are gathered innermost first, so they are reversed; e.g. [Inner, Outer] becomes
        // [Outer, Inner] before joining.
        return a_2.S0(CollectionsKt.asReversed(names));
    }
}
