package app.functions;

import kotlin.reflect.jvm.internal.impl.builtins.functions.FunctionTypeKind;

/** Stand-in for kotlin-reflect's FunctionTypeKind.Function. */
public final class FunctionKind {
    public static final FunctionTypeKind FUNCTION = FunctionTypeKind.Function.INSTANCE;

    private FunctionKind() {
    }
}
