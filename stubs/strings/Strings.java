package strings;

/** Stand-in for Kotlin's Intrinsics.stringPlus as R8 outlined it. */
public final class Strings {
    private Strings() {
    }

    public static String concat(String first, String second) {
        return first + second;
    }
}
