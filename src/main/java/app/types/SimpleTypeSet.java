/*
 * Marker subtype of TypeElement with no members; TypeSystemContext.getSupertypesOf takes it.
 */
package app.types;

public interface SimpleTypeSet extends TypeElement {
}
