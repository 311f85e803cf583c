package app.functions;

import kotlin.reflect.jvm.internal.impl.builtins.functions.FunctionTypeKind;

/** Stand-in for kotlin-reflect's builtins.functions.FunctionClassDescriptor: hands on to the real one it holds. */
public final class FunctionClassDescriptor {
    public final kotlin.reflect.jvm.internal.impl.builtins.functions.FunctionClassDescriptor descriptor;

    public FunctionClassDescriptor(kotlin.reflect.jvm.internal.impl.builtins.functions.FunctionClassDescriptor descriptor) {
        this.descriptor = descriptor;
    }

    /** functionTypeKind. */
    public FunctionTypeKind getKind() {
        return descriptor.getFunctionTypeKind();
    }
}
