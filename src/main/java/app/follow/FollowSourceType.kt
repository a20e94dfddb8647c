package app.follow

/** The follow list a source pages (FollowSourceFactory). */
typealias FollowSourceType = subscription.SubscriptionRequestType

/** The sort of a follow list. */
typealias FollowFilter = app.profile.SubscriptionSort
