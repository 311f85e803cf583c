package environment;

/**
 * Stand-in for DivKit's ParsingEnvironment (com.yandex.div.json.ParsingEnvironment): what a field
 * reader is given besides the JSON, here only the logger that rejected values are reported to.
 */
public interface Environment {
    ParsingErrorLogger getLogger();

    /** The same logger, for the readers that ask for it as a method. */
    default ParsingErrorLogger logger() {
        return getLogger();
    }
}
