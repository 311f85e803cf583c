package com.vungle.ads.internal.util;

import java.io.IOException;
import java.io.InputStream;
import java.io.InvalidClassException;
import java.io.ObjectInputStream;
import java.io.ObjectStreamClass;
import java.util.Arrays;
import java.util.List;

/**
 * Stand-in for Vungle's default ObjectInputStream provider: a stream that only resolves the
 * collection and boxed types Vungle stores (its SafeObjectInputStream).
 */
public final class n_2 {
    private static final List<String> ALLOWED = Arrays.asList(
            "java.util.LinkedHashSet", "java.util.HashSet", "java.util.HashMap", "java.util.ArrayList",
            "java.io.File", "java.lang.String", "java.lang.Number", "java.lang.Integer", "java.lang.Long",
            "java.lang.Boolean", "java.lang.Enum");

    private n_2() {
    }

    public static ObjectInputStream a(InputStream inputStream) throws IOException {
        return new ObjectInputStream(inputStream) {
            @Override
            protected Class<?> resolveClass(ObjectStreamClass desc) throws IOException, ClassNotFoundException {
                if (!ALLOWED.contains(desc.getName()) && !desc.getName().startsWith("[")) {
                    throw new InvalidClassException("Unauthorized deserialization attempt", desc.getName());
                }
                return super.resolveClass(desc);
            }
        };
    }
}
