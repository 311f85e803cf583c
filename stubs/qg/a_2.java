package qg;

import java.util.ArrayList;
import java.util.List;

import kotlin.reflect.jvm.internal.impl.name.Name;
import kotlin.reflect.jvm.internal.impl.renderer.RenderingUtilsKt;

import ld.f_2;

/** Stand-in for R8's name of kotlin-reflect's renderer.RenderingUtilsKt. */
public final class a_2 {
    private a_2() {
    }

    /** renderFqName: the names, each escaped as needed, joined by dots. */
    public static String S0(List names) {
        List<Name> segments = new ArrayList<>();
        for (Object name : names) {
            segments.add(((f_2) name).name);
        }
        return RenderingUtilsKt.renderFqName(segments);
    }
}
