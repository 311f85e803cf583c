/*
 * Gathers the String elements of one annotation array argument in visit order and drops every
 * other element type, class literal, enum value and nested annotation. At visitEnd it passes the
 * strings as a String[] to the subclass's handleStrings.
 */
package app.metadata;

import binary.AnnotationArgumentVisitor;
import binary.AnnotationArrayVisitor;

import constants.ClassLiteral;

import identifiers.ClassIdentifier;
import identifiers.Identifier;

import java.util.ArrayList;

public abstract class StringArrayCollector implements AnnotationArrayVisitor {
    public final ArrayList strings = new ArrayList();

    @Override 
    public final void visit(Object obj) {
        if (obj instanceof String) {
            this.strings.add((String) obj);
        }
    }

    @Override 
    public final void visitEnd() {
        // If no strings were visited, handleStrings receives an empty array.
        handleStrings((String[]) this.strings.toArray(new String[0]));
    }

    @Override 
    public final void visitClassLiteral(ClassLiteral value) {
    }

    @Override 
    public final AnnotationArgumentVisitor visitAnnotation(ClassIdentifier classId) {
        return null;
    }

    @Override 
    public final void visitEnum(ClassIdentifier classId, Identifier entryName) {
    }

    public abstract void handleStrings(String[] values);
}
