/*
 * Marker subtype of TypeElement, taken by TypeSystemContext's isSealed, isDynamic and
 * getCaptureStatus.
 */
package app.types;

public interface SpecialTypeSet extends TypeElement {
}
