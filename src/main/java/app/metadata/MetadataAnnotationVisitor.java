/*
 * Copies annotation arguments into a ClassHeaderReader, and kind decides which argument names it
 * reads: 0 reads the short names k, mv, xs, xi, pn, d1 and d2; 1 reads only the array b; any other
 * value reads the long names version, multifileClassName, data, filePartClassNames and strings.
 * visit writes scalar values straight into header fields. visitArray hands array arguments to a
 * HeaderArrayCollector (kinds 0 and 1) or a LegacyArrayCollector (other kinds), together with a
 * slot number of 0, 1 or 2. Nested annotations, enum values and class literals are ignored.
 */
package app.metadata;

import binary.AnnotationArgumentVisitor;
import binary.AnnotationArrayVisitor;

import constants.ClassLiteral;

import identifiers.ClassIdentifier;
import identifiers.Identifier;

public final class MetadataAnnotationVisitor implements AnnotationArgumentVisitor {
    public final ClassHeaderReader header;
    /**
     * Mutable mode selector read on every visit and visitArray call. The three-argument
     * constructor limits it to 0, 1 or 2, while the two-argument one stores any value; every value
     * other than 0 and 1 takes the long-name branches.
     */
    public int kind;

    @Override
    public final AnnotationArrayVisitor visitArray(Identifier name) {
        switch (this.kind) {
            case 0:
                String key = name.asString();
                if ("d1".equals(key)) {
                    // kind is 0 on this path, so d1 always yields HeaderArrayCollector slot 0, and
                    // d2 below likewise yields slot 1.
                    switch (this.kind) {
                        case 0:
                            return new HeaderArrayCollector(this, 0);
                        default:
                            return new LegacyArrayCollector(this, 0);
                    }
                }
                if ("d2".equals(key)) {
                    switch (this.kind) {
                        case 0:
                            return new HeaderArrayCollector(this, 1);
                        default:
                            return new LegacyArrayCollector(this, 1);
                    }
                }
                // Unknown array names return null, so their elements are not collected.
                return null;
            case 1:
                if ("b".equals(name.asString())) {
                    return new HeaderArrayCollector(this, 2);
                }
                return null;
            default:
                String legacyKey = name.asString();
                // On this path kind is neither 0 nor 1, so data or filePartClassNames yield
                // LegacyArrayCollector slot 0 and strings yields slot 1.
                if (!"data".equals(legacyKey) && !"filePartClassNames".equals(legacyKey)) {
                    if ("strings".equals(legacyKey)) {
                        switch (this.kind) {
                            case 0:
                                return new HeaderArrayCollector(this, 1);
                            default:
                                return new LegacyArrayCollector(this, 1);
                        }
                    }
                    return null;
                }
                switch (this.kind) {
                    case 0:
                        return new HeaderArrayCollector(this, 0);
                    default:
                        return new LegacyArrayCollector(this, 0);
                }
        }
    }

    @Override
    public final AnnotationArgumentVisitor visitAnnotation(ClassIdentifier classId, Identifier descriptor) {
        // Returning null means the arguments of nested annotations are not visited.
        return null;
    }

    @Override
    public final void visitClassLiteral(Identifier descriptor, ClassLiteral annotationClass) {
    }

    @Override
    public final void visit(Object obj, Identifier name) {
        int currentKind = this.kind;
        ClassHeaderReader target = this.header;
        switch (currentKind) {
            case 0:
                String key = name.asString();
                if ("k".equals(key)) {
                    if (obj instanceof Integer) {
                        int id = ((Integer) obj).intValue();
                        // An id missing from entriesById still sets headerKind, to
                        // HeaderKind.UNKNOWN, instead of leaving the field as it was.
                        HeaderKind found = (HeaderKind) HeaderKind.entriesById.get(id);
                        if (found == null) {
                            found = HeaderKind.UNKNOWN;
                        }
                        target.headerKind = found;
                        return;
                    }
                    return;
                }
                if ("mv".equals(key)) {
                    if (obj instanceof int[]) {
                        target.metadataVersion = (int[]) obj;
                        return;
                    }
                    return;
                }
                if ("xs".equals(key)) {
                    // An empty or non-String xs is skipped, and pn below is treated the same way,
                    // so the field keeps its earlier value.
                    if ((obj instanceof String) && !((String) obj).isEmpty()) {
                        target.extraString = (String) obj;
                        return;
                    }
                    return;
                }
                if ("xi".equals(key)) {
                    if (obj instanceof Integer) {
                        target.extraInt = (Integer) obj;
                        return;
                    }
                    return;
                }
                if ("pn".equals(key) && (obj instanceof String) && !((String) obj).isEmpty()) {
                    target.packageName = (String) obj;
                    return;
                }
                return;
            case 1:
                // Kind 1 takes no scalar arguments; only its b array is read.
                return;
            default:
                String legacyKey = name.asString();
                if ("version".equals(legacyKey)) {
                    if (obj instanceof int[]) {
                        target.metadataVersion = (int[]) obj;
                        return;
                    }
                    return;
                } else {
                    if ("multifileClassName".equals(legacyKey)) {
                        // Unlike xs, a non-String multifileClassName sets extraString to null, and
                        // an empty string is stored as it is.
                        target.extraString = obj instanceof String ? (String) obj : null;
                        return;
                    }
                    return;
                }
        }
    }

    @Override
    public final void visitEnd() {
    }

    @Override
    public final void visitEnum(Identifier descriptor, ClassIdentifier classId, Identifier entryRef) {
    }

    /**
     * Stores kind unchecked, so for example 5 gives a visitor that follows the long-name branches.
     */
    public MetadataAnnotationVisitor(ClassHeaderReader header, int kind) {
        this.kind = kind;
        this.header = header;
    }

    /**
     * Example: a kind of 3 becomes 0, which gives the short-name behaviour; flags plays no part in
     * the result.
     */
    public MetadataAnnotationVisitor(ClassHeaderReader header, int kind, int flags) {
        // Kinds other than 1 and 2 fall back to 0.
        this(header, kind == 1 || kind == 2 ? kind : 0);
    }
}
