package lambdas;

import kotlin.jvm.functions.Function0;

/**
 * Stand-in for an R8 lambda group of DivKit (not identified): the receiver and the index of the
 * lambda body. No body of the group is known, so invoking one fails.
 */
public final class IndexedLambda implements Function0 {
    public final Object receiver;
    public final int index;

    public IndexedLambda(Object receiver, int index) {
        this.receiver = receiver;
        this.index = index;
    }

    @Override
    public Object invoke() {
        throw new UnsupportedOperationException("Lambda " + index + " of " + receiver.getClass().getName());
    }
}
