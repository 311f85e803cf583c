package functions;

/** Stand-in for the renamed kotlin.jvm.functions.Function2 (the yb.c_2 callbacks are Converters). */
public interface Converter<P1, P2, R> extends kotlin.jvm.functions.Function2<P1, P2, R> {
}
