package y4;

import android.widget.ImageView;

import com.bumptech.glide.Glide;

import java.io.Closeable;
import java.io.File;

import kotlin.jvm.internal.Intrinsics;

/**
 * Stand-in for R8's merged static helper class of this name: Kotlin's Intrinsics and a few other
 * small helpers, each handing on to the real one.
 */
public final class b_2 {
    private b_2() {
    }

    /** Intrinsics.checkNotNullParameter. */
    public static void J(Object value, String name) {
        Intrinsics.checkNotNullParameter(value, name);
    }

    /** Intrinsics.checkNotNull. */
    public static void G(Object value) {
        Intrinsics.checkNotNull(value);
    }

    /** Intrinsics.checkNotNullExpressionValue. */
    public static void I(Object value, String expression) {
        Intrinsics.checkNotNullExpressionValue(value, expression);
    }

    /** Intrinsics.throwUninitializedPropertyAccessException. */
    public static void t1(String propertyName) {
        Intrinsics.throwUninitializedPropertyAccessException(propertyName);
    }

    /** Intrinsics.areEqual. */
    public static boolean u(Object first, Object second) {
        return Intrinsics.areEqual(first, second);
    }

    /** kotlin.io.CloseableKt.closeFinally. */
    public static void L(Closeable closeable, Throwable cause) {
        kotlin.io.CloseableKt.closeFinally(closeable, cause);
    }

    /** A precondition on a non-empty string, as kotlin's require(!isNullOrEmpty()). */
    public static void l(String value, String message) {
        if (value == null || value.isEmpty()) {
            throw new IllegalArgumentException(message);
        }
    }

    /** Loads a preview file into an image view. */
    public static void U0(String path, ImageView imageView) {
        Glide.with(imageView).load(new File(path)).into(imageView);
    }

    /** kotlin.jvm.internal.ArrayIteratorKt.iterator. */
    public static n0.a1_2 S0(Object[] array) {
        return new n0.a1_2(array);
    }
}
