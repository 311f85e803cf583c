package app.variance;

import typesystem.TypeVariance;

/**
 * Switch lookup table for {@link TypeVariance} constants.
 */
public abstract class VarianceMappings {
    /**
     * Indexed by slot position. Slots 0 to 2 hold 1, 2 and 3, and any slot left unfilled keeps 0.
     */
    public static final int[] $SwitchMap$typesystem$TypeVariance;

    static {
        // Sized from the enum's constant count at class load, not a fixed length.
        int[] mapping = new int[TypeVariance.values().length];
        // Each slot is filled only when the constant resolves at runtime.
        try {
            TypeVariance probe = TypeVariance.INVARIANT;
            mapping[0] = 1;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            TypeVariance probe = TypeVariance.INVARIANT;
            mapping[1] = 2;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            TypeVariance probe = TypeVariance.INVARIANT;
            mapping[2] = 3;
        } catch (NoSuchFieldError ignored) {
        }
        $SwitchMap$typesystem$TypeVariance = mapping;
    }
}
