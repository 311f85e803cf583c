package render.descriptor;

import static org.junit.Assert.assertEquals;

import kotlin.reflect.jvm.internal.impl.name.Name;

import ld.f_2;

import nc.b1_2;
import nc.g_2;
import nc.j_2;
import nc.m_2;

import org.junit.Test;

public class ClassifierRenderersTest {
    /**
     * Each declaration holds a name and the container that i_4 returns.
     */
    private static class Declaration implements m_2 {
        private final f_2 name;
        private final m_2 container;

        Declaration(Name name, m_2 container) {
            this.name = new f_2(name);
            this.container = container;
        }

        @Override
        public f_2 getName() {
            return name;
        }

        @Override
        public m_2 i_4() {
            return container;
        }
    }

    private static final class ClassDeclaration extends Declaration implements g_2 {
        ClassDeclaration(String name, m_2 container) {
            super(Name.identifier(name), container);
        }
    }

    private static final class TypeParameter extends Declaration implements b1_2 {
        TypeParameter(String name, m_2 container) {
            super(Name.identifier(name), container);
        }
    }

    @Test
    public void rendersShortQualifiedAndParentNames() {
        DescriptorRenderer renderer =
                new DescriptorRenderer(kotlin.reflect.jvm.internal.impl.renderer.DescriptorRenderer.FQ_NAMES_IN_TYPES);
        // A module with a special name and no container ends the chain; it is not part of rendered
        // names.
        m_2 module = new Declaration(Name.special("<app>"), null);
        // The package "com.example" is two nested declarations.
        m_2 pkg = new Declaration(Name.identifier("example"), new Declaration(Name.identifier("com"), module));
        j_2 outer = new ClassDeclaration("Outer", pkg);
        j_2 inner = new ClassDeclaration("Inner", outer);
        j_2 parameter = new TypeParameter("T", inner);

        assertEquals("com.example.Outer.Inner", ClassifierNameRenderer.INSTANCE.render(inner, renderer));
        // Parent names stop at the first container that is not a class, so the package is left
        // out.
        assertEquals("Outer.Inner", ParentNamesRenderer.INSTANCE.render(inner, renderer));
        assertEquals("Outer", ParentNamesRenderer.INSTANCE.render(outer, renderer));
        assertEquals("T", ClassifierNameRenderer.INSTANCE.render(parameter, renderer));
        // A type parameter renders as its bare name, never qualified by its owner.
        assertEquals("T", ParentNamesRenderer.INSTANCE.render(parameter, renderer));
    }
}
