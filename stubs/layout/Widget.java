package layout;

import androidx.constraintlayout.core.widgets.ConstraintWidget;

/**
 * ConstraintLayout's ConstraintWidget with the members the merged measuring code reads under R8's
 * forms: dimension behaviours unboxed to ints (ordinal + 1: 1 = FIXED, 2 = WRAP_CONTENT,
 * 3 = MATCH_CONSTRAINT, 4 = MATCH_PARENT) and the resolved match-constraint defaults.
 */
public class Widget extends ConstraintWidget {
    public int[] getDimensionBehaviors() {
        return new int[] {
            getHorizontalDimensionBehaviour().ordinal() + 1,
            getVerticalDimensionBehaviour().ordinal() + 1,
        };
    }

    public int[] getMatchConstraintDefaults() {
        return mResolvedMatchConstraintDefault;
    }

    public float getDimensionRatio() {
        return mDimensionRatio;
    }
}
