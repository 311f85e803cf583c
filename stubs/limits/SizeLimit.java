package limits;

/** Stand-in for a merged library size limit. */
public interface SizeLimit {
    int limit();
}
