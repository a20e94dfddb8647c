package app.profile

/** The follow list a source pages (FollowSourceFactory2). */
typealias FollowListMode = subscription.SubscriptionRequestType
