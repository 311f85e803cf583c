package callback;

/** Stand-in for a merged boolean state callback (obfuscated library interface). */
public interface StateCallback {
    void a(boolean state);
}
