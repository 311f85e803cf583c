package app.shared;

/** Stand-in for the library's shared component (origin not identified): the one instance a lazy holder hands out. */
public final class SharedComponent {
    public static final SharedComponent instance = new SharedComponent();

    private SharedComponent() {
    }
}
