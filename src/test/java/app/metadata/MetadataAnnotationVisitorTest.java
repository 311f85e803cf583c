package app.metadata;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import binary.AnnotationArrayVisitor;

import identifiers.Identifier;

import kotlin.reflect.jvm.internal.impl.name.Name;

import org.junit.Test;

public class MetadataAnnotationVisitorTest {
    private static Identifier id(String name) {
        return new Identifier(Name.identifier(name));
    }

    private static void array(MetadataAnnotationVisitor visitor, String name, Object... values) {
        AnnotationArrayVisitor array = visitor.visitArray(id(name));
        for (Object value : values) {
            array.visit(value);
        }
        array.visitEnd();
    }

    @Test
    public void readsEachKindIntoTheHeader() {
        ClassHeaderReader header = new ClassHeaderReader();
        // Kind 0 reads the short keys k, mv, xs, xi, pn, d1 and d2.
        MetadataAnnotationVisitor metadata = new MetadataAnnotationVisitor(header, 0);
        metadata.visit(1, id("k"));
        metadata.visit(new int[]{2, 1, 0}, id("mv"));
        metadata.visit("Facade", id("xs"));
        metadata.visit(50, id("xi"));
        metadata.visit("com.example", id("pn"));
        // Entries that are not strings are skipped, so 7 is dropped and the order of the rest is
        // kept.
        array(metadata, "d1", "proto", 7, "more");
        array(metadata, "d2", "b", "a");
        assertEquals(HeaderKind.CLASS, header.headerKind);
        assertArrayEquals(new int[]{2, 1, 0}, header.metadataVersion);
        assertEquals("Facade", header.extraString);
        assertEquals(Integer.valueOf(50), header.extraInt);
        assertEquals("com.example", header.packageName);
        assertArrayEquals(new String[]{"proto", "more"}, header.data);
        assertArrayEquals(new String[]{"b", "a"}, header.strings);

        // A visitor of kind 1 on the same header fills only serializedIr, from key "b".
        array(new MetadataAnnotationVisitor(header, 1), "b", "ir1", "ir2");
        assertArrayEquals(new String[]{"ir1", "ir2"}, header.serializedIr);

        ClassHeaderReader old = new ClassHeaderReader();
        // Through the three-argument constructor, kind 2 reads the long key names.
        MetadataAnnotationVisitor legacy = new MetadataAnnotationVisitor(old, 2, 0);
        legacy.visit(new int[]{1, 0, 3}, id("version"));
        legacy.visit("FacadeKt", id("multifileClassName"));
        array(legacy, "filePartClassNames", "A", "B");
        array(legacy, "strings", "s");
        assertArrayEquals(new int[]{1, 0, 3}, old.metadataVersion);
        assertEquals("FacadeKt", old.extraString);
        assertArrayEquals(new String[]{"A", "B"}, old.data);
        assertArrayEquals(new String[]{"s"}, old.strings);
    }

    @Test
    public void skipsUnknownAndEmptyValues() {
        ClassHeaderReader header = new ClassHeaderReader();
        MetadataAnnotationVisitor metadata = new MetadataAnnotationVisitor(header, 0);
        // An unknown kind number, or a kind that is not an int, leaves the kind UNKNOWN.
        metadata.visit(99, id("k"));
        assertEquals(HeaderKind.UNKNOWN, header.headerKind);
        metadata.visit("x", id("k"));
        assertEquals(HeaderKind.UNKNOWN, header.headerKind);
        metadata.visit("Kept", id("xs"));
        // Empty strings are ignored: the earlier extra string stays and the package name stays
        // null.
        metadata.visit("", id("xs"));
        metadata.visit("", id("pn"));
        assertEquals("Kept", header.extraString);
        assertNull(header.packageName);
        // An unknown array key gives a null visitor, so the caller skips that array.
        assertNull(metadata.visitArray(id("data")));
        // An empty array still stores an empty array, not null.
        array(metadata, "d1");
        assertArrayEquals(new String[0], header.data);

        // Kind 1 takes only b; kinds other than 1 and 2 fall back to 0.
        MetadataAnnotationVisitor ir = new MetadataAnnotationVisitor(header, 1);
        ir.visit(3, id("k"));
        assertEquals(HeaderKind.UNKNOWN, header.headerKind);
        assertNull(ir.visitArray(id("d1")));
        // Kinds other than 1 and 2 fall back to 0.
        assertEquals(0, new MetadataAnnotationVisitor(header, 7, 0).kind);

        // The old key clears the extra string when its value is not a string.
        MetadataAnnotationVisitor legacy = new MetadataAnnotationVisitor(header, 2);
        // A non-string value under the old key clears the extra string rather than keeping the
        // earlier one.
        legacy.visit(5, id("multifileClassName"));
        assertNull(header.extraString);
        assertNull(legacy.visitArray(id("d2")));
    }
}
