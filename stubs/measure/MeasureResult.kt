package measure

/**
 * Stand-in for ConstraintLayout's BasicMeasure.Measure with R8's unboxed behaviours
 * (1 = FIXED, 2 = WRAP_CONTENT, 3 = MATCH_CONSTRAINT, 4 = MATCH_PARENT).
 */
class MeasureResult {
    @JvmField var horizontalBehavior: Int = 0
    @JvmField var verticalBehavior: Int = 0
    @JvmField var horizontalDimension: Int = 0
    @JvmField var verticalDimension: Int = 0
    @JvmField var measuredWidth: Int = 0
    @JvmField var measuredHeight: Int = 0
    @JvmField var measuredBaseline: Int = 0
    @JvmField var measuredHasBaseline: Boolean = false
    @JvmField var measuredNeedsSolverPass: Boolean = false
    @JvmField var measureStrategy: Int = 0
}
