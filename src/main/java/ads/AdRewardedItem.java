/*
 * Immutable value pairing a reward name with an integer amount, built by the reward listeners in
 * this package. Equality, hash and text form all use both fields.
 */
package ads;

import kotlin.jvm.internal.Intrinsics;

public final class AdRewardedItem {
    public final String name;
    public final int amount;

    public AdRewardedItem(String name, int amount) {
        this.name = name;
        this.amount = amount;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof AdRewardedItem)) {
            return false;
        } else {
            AdRewardedItem o = (AdRewardedItem)other;
            // Intrinsics.areEqual compares names with equals while letting either side be null.
            if (!Intrinsics.areEqual(this.name, o.name)) {
                return false;
            } else {
                return this.amount == o.amount;
            }
        }
    }

    @Override
    public final int hashCode() {
        int result = name.hashCode();
        // Name hash times 31 plus amount; e.g. a name hashing to 97 with amount 5 gives 3012.
        int hash = result * 31 + amount;
        return hash;
    }

    @Override
    public final String toString() {
        return "AdRewardedItem(name=" + this.name + ", amount=" + this.amount + ")";
    }
}
