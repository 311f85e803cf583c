package goals

/** ConstraintLayout's PriorityGoalRow under the name the code uses. */
typealias GoalRow = androidx.constraintlayout.core.PriorityGoalRow
