package validation;

/** Stand-in for a merged library entry check. */
public interface EntryCheck {
    boolean check(Object value);
}
