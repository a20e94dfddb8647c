package subscription

/** Which follow list FollowSource pages; eventName names the list in the page-loaded analytics event. */
enum class SubscriptionRequestType(val eventName: String) {
    FOLLOWERS("Followers"),
    FOLLOWING("Following")
}
