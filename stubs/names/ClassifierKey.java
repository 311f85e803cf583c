package names;

/** Stand-in for kotlin-reflect's name of a classifier looked up by fully qualified name (a parameter type only). */
public interface ClassifierKey {
}
