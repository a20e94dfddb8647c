package subscription

/** Which follow list FollowSource pages; eventName names the list in the page-loaded analytics event. */
enum class SubscriptionRequestType(val eventName: String) {
    FOLLOWERS("Followers"),
    FOLLOWING("Following");

    /** The lists under the names the source factories give them: a profile's followers, the standard following list. */
    companion object {
        val PROFILE = FOLLOWERS
        val STANDARD = FOLLOWING
    }
}
