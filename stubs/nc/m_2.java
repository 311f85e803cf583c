package nc;

import ld.f_2;

/** Stand-in for R8's name of kotlin-reflect's descriptors.DeclarationDescriptor: a named declaration in its container. */
public interface m_2 {
    f_2 getName();

    /** getContainingDeclaration: null only for the module at the top. */
    m_2 i_4();
}
