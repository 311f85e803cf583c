package a3;

/**
 * Stand-in for a static R8 outlined before NotificationService creates its channel (O and later).
 * Nothing of the app depends on a result from it.
 */
public final class a_2 {
    private a_2() {
    }

    public static void o() {
    }
}
