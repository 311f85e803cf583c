package app.functions;

import kotlin.reflect.jvm.internal.impl.builtins.functions.FunctionTypeKind;

/** Stand-in for kotlin-reflect's FunctionTypeKind.SuspendFunction. */
public final class SuspendFunctionKind {
    public static final FunctionTypeKind SUSPEND_FUNCTION = FunctionTypeKind.SuspendFunction.INSTANCE;

    private SuspendFunctionKind() {
    }
}
