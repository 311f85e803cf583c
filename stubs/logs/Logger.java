package logs;

/** Stand-in for DivKit's ParsingErrorLogger: told of errors met while parsing. */
public interface Logger {
    void logError(Exception e);

    void reportError(Exception e);
}
