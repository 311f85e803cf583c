package binary;

import constants.ClassLiteral;

import identifiers.ClassIdentifier;
import identifiers.Identifier;

/**
 * Stand-in for R8's name of kotlin-reflect's KotlinJvmBinaryClass.AnnotationArgumentVisitor: told
 * each argument of one annotation, in the order of the methods the app's visitors override.
 */
public interface AnnotationArgumentVisitor {
    /**
     * The value comes before the name here; kotlin-reflect's visit takes the name first.
     */
    void visit(Object value, Identifier name);

    void visitClassLiteral(Identifier name, ClassLiteral value);

    void visitEnum(Identifier name, ClassIdentifier enumClassId, Identifier enumEntryName);

    AnnotationArgumentVisitor visitAnnotation(ClassIdentifier classId, Identifier name);

    AnnotationArrayVisitor visitArray(Identifier name);

    void visitEnd();
}
