/*
 * ClassifierRenderer that renders a b1_2 classifier by its own simple name through renderName with
 * false. Every other classifier is rendered by its full qualified name from d_2.g through
 * renderFqName. The renderer argument supplies all formatting.
 */
package render.descriptor;

import kotlin.jvm.internal.Intrinsics;
import ld.e_2;
import ld.f_2;
import nc.b1_2;
import nc.j_2;
import od.d_2;

public final class ClassifierNameRenderer implements ClassifierRenderer {

    /**
     * Holds no state, so this one instance can be shared everywhere.
     */
    public static final ClassifierNameRenderer INSTANCE = new ClassifierNameRenderer();

    @Override
    public final String render(j_2 classifier, DescriptorRenderer renderer) {
        String strRenderFqName;
        Intrinsics.checkNotNullParameter(renderer, "renderer");
        if (classifier instanceof b1_2) {
            f_2 name = ((b1_2) classifier).getName();
            Intrinsics.checkNotNullExpressionValue(name, "getName(...)");
            strRenderFqName = renderer.renderName(name, false);
        } else {
            // The getFqName check throws NullPointerException if d_2.g returns null, instead of
            // rendering "null".
            e_2 fqName = d_2.g(classifier);
            Intrinsics.checkNotNullExpressionValue(fqName, "getFqName(...)");
            strRenderFqName = renderer.renderFqName(fqName);
        }
        return strRenderFqName;
    }
}
