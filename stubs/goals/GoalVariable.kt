package goals

/**
 * Stand-in for ConstraintLayout's SolverVariable as a goal row sees it: the strengths vector
 * (package-private in the library), one slot per strength level.
 */
class GoalVariable(@JvmField val name: String) {
    @JvmField
    val strengths = FloatArray(9)

    override fun toString(): String = name
}
