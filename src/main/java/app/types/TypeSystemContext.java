/*
 * Declares, without implementing, the type queries and operations an implementation must supply,
 * grouped by the kind of value they take. TypeElement, ConcreteType, SpecialTypeSet and
 * BoundedType stand for types, ConvertFragment for type constructors, AdEvent for single
 * arguments, AdObject for argument lists and ProjectionElement for projections. Several results
 * are the input types of other methods here, so results can be chained. A type's argument list, a
 * constructor's projection or a flexible view of a type is obtained first and then passed to the
 * matching queries.
 */
package app.types;

import descriptors.AnnotationSet;
import descriptors.RenderedName;

import names.ClassifierKey;

import typemodel.AdEvent;
import typemodel.ClassTypeRef;
import typemodel.ClassifierRef;
import typemodel.ConstructorRef;
import typemodel.ResolvedType;
import typemodel.SubstitutedType;
import typemodel.UnwrappedType;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public interface TypeSystemContext {
    /**
     * Returns an AdEvent, the type that getEnhancement, getDefaultType and isAbstractClass accept.
     */
    AdEvent getArgument(ConcreteType type, int index);

    /**
     * Reads from an AdObject such as the one getArgumentsList returns; DescriptorList is one
     * AdObject implementation, and the valid index range is left to the implementation.
     */
    AdEvent getArgumentAt(AdObject arguments, int index);

    int getArgumentCount(AdObject arguments);

    ResolvedType getCompatibleTypes(BoundedType type);

    int getVariance(ConvertFragment constructor);

    VarianceKind getTypeAlias(ProjectionElement projection);

    VarianceKind getEnhancement(AdEvent argument);

    UnwrappedType getDefaultType(AdEvent argument);

    boolean hasRecursiveBounds(ConcreteType type);

    SubstitutedType getCapturedTypes(ConcreteType type);

    boolean isParameterNullable(UnwrappedType type);

    AdEvent getDeclaredParameter(TypeElement type, int index);

    ClassifierRef getClassifier(TypeElement type);

    ResolvedType getUpperBounds(ConcreteType type);

    /**
     * Yields the ProjectionElement that getTypeAlias and isProjectionOf take.
     */
    ProjectionElement getProjection(ConvertFragment constructor, int index);

    ResolvedType getSubtypesOf(ConcreteType type);

    void markAsStable(TypeElement type);

    ResolvedType getLowerBounds(TypeElement type);

    ConstructorRef getConstructorOf(ConcreteType type);

    List getBounds(ConvertFragment constructor);

    AdObject getArgumentsList(TypeElement type);

    boolean isNothingType(ConvertFragment constructor);

    void reportError(ConcreteType type);

    boolean isProjectionOf(ProjectionElement projection, ConvertFragment constructor);

    boolean isOpen(ConvertFragment constructor);

    void freeze(TypeElement type);

    boolean isMarkedNullable(ConcreteType type);

    AdEvent getClassifierOf(ClassifierKey key);

    AnnotationSet getAnnotations(TypeElement type);

    boolean isInlineClass(ConvertFragment constructor);

    boolean isSubtype(TypeElement type, TypeElement other);

    boolean isPrimitive(ConcreteType type);

    int getParameterCount(ConcreteType type);

    boolean isSealed(SpecialTypeSet type);

    TypeElement getIntersection(TypeElement type);

    UnwrappedType getTypeParametersOf(ConcreteType type);

    ResolvedType withNullability(TypeElement type, boolean nullable);

    Collection getPossibleTypes(TypeElement type);

    boolean isTypeVariable(TypeElement type);

    Collection getSupertypeCandidates(ConvertFragment constructor);

    SubstitutedType substitute(TypeElement type);

    ConcreteType approximate(ConcreteType type);

    boolean isAbstractClass(AdEvent argument);

    void bindTypeParameter(TypeElement type, ConvertFragment constructor);

    UnwrappedType getParameters(SpecialTypeSet type);

    boolean isError(TypeElement type);

    ResolvedType getSupertypesOf(SimpleTypeSet type);

    boolean isInterface(ConvertFragment constructor);

    /**
     * Its SpecialTypeSet result is what isSealed, isDynamic, getParameters, getCaptureStatus and
     * getRenderedTypeName accept.
     */
    SpecialTypeSet asFlexible(TypeElement type);

    boolean isDynamic(SpecialTypeSet type);

    boolean isDefinitelyNotNull(TypeElement type);

    boolean isStubType(TypeElement type);

    CaptureStatus getCaptureStatus(SpecialTypeSet type);

    boolean isEnumClass(ConvertFragment constructor);

    /**
     * Takes a raw ArrayList, so the element type is not checked at compile time.
     */
    UnwrappedType combineTypes(ArrayList types);

    ResolvedType getSupertypes(ConcreteType type);

    ResolvedType getFlexibleBounds(BoundedType type);

    boolean isFinal(ConvertFragment constructor);

    boolean isEqualTypeConstructors(ConvertFragment constructor, ConvertFragment other);

    boolean isRawType(ConcreteType type);

    RenderedName getRenderedTypeName(SpecialTypeSet type);

    boolean isObjectType(ConvertFragment constructor);

    ClassTypeRef getClassDescriptor(ConcreteType type);

    /**
     * Returns a plain List, while getSupertypes returns a ResolvedType.
     */
    List getAllSupertypes(ConcreteType type);

    boolean isNullable(TypeElement type);
}
