package app.convert

/** What HideIfSubscribedAction runs while nothing is bought (AdLoadAction). */
interface NoSubscriptionCallback : Function0<Unit>
