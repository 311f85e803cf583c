package predicate;

/** Stand-in for a merged library predicate. */
public interface Condition {
    boolean check(Object value);
}
