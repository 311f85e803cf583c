package yb;

/** Stand-in for R8's name of kotlin.jvm.functions.Function1. */
public interface b_2<P1, R> extends kotlin.jvm.functions.Function1<P1, R> {
}
