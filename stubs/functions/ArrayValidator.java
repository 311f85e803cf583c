package functions;

/** Stand-in for the renamed kotlin.jvm.functions.Function1 used by the billing callbacks. */
public interface ArrayValidator<P1, R> extends kotlin.jvm.functions.Function1<P1, R> {
}
