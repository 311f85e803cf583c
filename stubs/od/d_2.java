package od;

import kotlin.reflect.jvm.internal.impl.name.FqName;

import ld.e_2;

import nc.m_2;

/** Stand-in for R8's name of kotlin-reflect's resolve.DescriptorUtils. */
public final class d_2 {
    private d_2() {
    }

    /** getFqName: the container's name with this declaration's name added; the module at the top is the root. */
    public static e_2 g(m_2 descriptor) {
        m_2 container = descriptor.i_4();
        if (container == null) {
            return new e_2(FqName.ROOT.toUnsafe());
        }
        return new e_2(g(container).fqName.child(descriptor.getName().name));
    }
}
