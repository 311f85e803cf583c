package validation;

/** Stand-in for a merged library value check. */
public interface ValueCheck {
    boolean check(Object value);
}
