package binary;

import constants.ClassLiteral;

import identifiers.ClassIdentifier;
import identifiers.Identifier;

/**
 * Stand-in for R8's name of kotlin-reflect's KotlinJvmBinaryClass.AnnotationArrayArgumentVisitor:
 * told each element of one annotation array argument.
 */
public interface AnnotationArrayVisitor {
    void visit(Object value);

    void visitEnum(ClassIdentifier enumClassId, Identifier enumEntryName);

    void visitClassLiteral(ClassLiteral value);

    AnnotationArgumentVisitor visitAnnotation(ClassIdentifier classId);

    void visitEnd();
}
