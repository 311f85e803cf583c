package yb;

/** Stand-in for R8's name of kotlin.jvm.functions.Function2 (also a functions.Converter, its other name). */
public interface c_2<P1, P2, R> extends functions.Converter<P1, P2, R> {
}
