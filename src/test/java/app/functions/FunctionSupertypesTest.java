package app.functions;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.List;

import be.t_2;

import kotlin.reflect.jvm.internal.impl.builtins.DefaultBuiltIns;
import kotlin.reflect.jvm.internal.impl.builtins.functions.FunctionInvokeDescriptor;
import kotlin.reflect.jvm.internal.impl.builtins.functions.FunctionTypeKind;
import kotlin.reflect.jvm.internal.impl.incremental.components.NoLookupLocation;
import kotlin.reflect.jvm.internal.impl.name.Name;
import kotlin.reflect.jvm.internal.impl.storage.LockBasedStorageManager;

import org.junit.Test;

public class FunctionSupertypesTest {
    /**
     * One storage without locking is shared, which holds because these tests run on one thread.
     */
    private static final t_2 STORAGE = new t_2(LockBasedStorageManager.NO_LOCKS);

    /**
     * Wraps the reflection built-in in this package's class of the same simple name.
     */
    private static FunctionClassDescriptor builtIn(kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor descriptor) {
        return new FunctionClassDescriptor((kotlin.reflect.jvm.internal.impl.builtins.functions.FunctionClassDescriptor) descriptor);
    }

    @Test
    public void declaresInvokeOfFunctionAndSuspendFunctionOnly() {
        DefaultBuiltIns builtIns = DefaultBuiltIns.Companion.getInstance();
        // Function2 must declare a single invoke with two value parameters that is not suspend.
        FunctionSupertypes function = new FunctionSupertypes(STORAGE, builtIn(builtIns.getFunction(2)));
        List<Object> members = function.h();
        assertEquals(1, members.size());
        FunctionInvokeDescriptor invoke = (FunctionInvokeDescriptor) members.get(0);
        assertEquals("invoke", invoke.getName().asString());
        assertFalse(invoke.isSuspend());
        assertEquals(2, invoke.getValueParameters().size());
        // The real scope finds the same member by name.
        assertEquals(1, new ArrayList<>(function.getContributedFunctions(Name.identifier("invoke"), NoLookupLocation.FROM_TEST)).size());

        // SuspendFunction1 gets a single invoke, and that one is suspend.
        List<Object> suspendMembers = new FunctionSupertypes(STORAGE, builtIn(builtIns.getSuspendFunction(1))).h();
        assertEquals(1, suspendMembers.size());
        assertTrue(((FunctionInvokeDescriptor) suspendMembers.get(0)).isSuspend());

        kotlin.reflect.jvm.internal.impl.builtins.functions.FunctionClassDescriptor plain =
                (kotlin.reflect.jvm.internal.impl.builtins.functions.FunctionClassDescriptor) builtIns.getFunction(1);
        // A KFunction-kind descriptor is built by hand because only Function and SuspendFunction
        // kinds declare invoke here. Its member list must be empty.
        FunctionClassDescriptor reflective = new FunctionClassDescriptor(
                new kotlin.reflect.jvm.internal.impl.builtins.functions.FunctionClassDescriptor(
                        LockBasedStorageManager.NO_LOCKS, plain.getContainingDeclaration(), FunctionTypeKind.KFunction.INSTANCE, 1));
        assertSame(FunctionTypeKind.KFunction.INSTANCE, reflective.getKind());
        assertTrue(new FunctionSupertypes(STORAGE, reflective).h().isEmpty());
    }
}
