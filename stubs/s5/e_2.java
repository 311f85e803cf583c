package s5;

import app.functions.FunctionClassDescriptor;

import kotlin.reflect.jvm.internal.impl.builtins.functions.FunctionInvokeDescriptor;

/** Stand-in for R8's name of kotlin-reflect's FunctionInvokeDescriptor.Factory. */
public final class e_2 {
    private e_2() {
    }

    /** Factory.create: the invoke member of the function class, suspending or not. */
    public static FunctionInvokeDescriptor v(FunctionClassDescriptor functionClass, boolean isSuspend) {
        return FunctionInvokeDescriptor.Factory.create(functionClass.descriptor, isSuspend);
    }
}
