package vd;

import java.util.List;

import app.functions.FunctionClassDescriptor;

import be.t_2;

import kotlin.reflect.jvm.internal.impl.incremental.components.LookupLocation;
import kotlin.reflect.jvm.internal.impl.name.Name;
import kotlin.reflect.jvm.internal.impl.resolve.scopes.GivenFunctionsMemberScope;

/**
 * Stand-in for R8's name of kotlin-reflect's resolve.scopes.GivenFunctionsMemberScope: the real
 * scope, whose declared functions are those that h() computes.
 */
public abstract class h_2 extends GivenFunctionsMemberScope {
    /** The containing class. */
    protected final FunctionClassDescriptor b;

    public h_2(t_2 storageManager, FunctionClassDescriptor containingClass) {
        super(storageManager.manager, containingClass.descriptor);
        this.b = containingClass;
    }

    /** computeDeclaredFunctions. */
    public abstract List<Object> h();

    @Override
    protected final List computeDeclaredFunctions() {
        return h();
    }

    @Override
    public void recordLookup(Name name, LookupLocation location) {
        super.recordLookup(name, location);
    }
}
