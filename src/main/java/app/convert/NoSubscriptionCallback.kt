package app.convert

/** What HideIfSubscribedAction runs while nothing is bought (AdLoadAction). */
interface NoSubscriptionCallback : yb.a_2<Unit>
