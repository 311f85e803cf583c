package app.plans

/** The kinds of plan the purchase dialog offers (the subscriptions of billing_subscription_skus). */
enum class PlanType {
    /**
     * MONTHLY has ordinal 0 and YEARLY ordinal 1; reordering the constants changes both.
     */
    MONTHLY,
    YEARLY,
}
