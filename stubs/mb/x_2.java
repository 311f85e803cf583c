package mb;

/** Stand-in for R8's name of kotlin.Unit: the one value a function without a result returns. */
public final class x_2 {
    public static final x_2 a = new x_2();

    private x_2() {
    }

    @Override
    public String toString() {
        return kotlin.Unit.INSTANCE.toString();
    }
}
