package me;

/** Stand-in for R8's name of Kotlin's StringsKt: N1 = endsWith. */
public final class k_2 {
    private k_2() {
    }

    public static boolean N1(String text, String suffix) {
        return kotlin.text.StringsKt.endsWith(text, suffix, false);
    }
}
