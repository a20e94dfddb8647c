package app.cards

/** The screen a request card is shown on: its analytics page name and what the card offers there. */
enum class ScreenVisibility(
    val screenName: String,
    /** Whether banners may sit between the cards of this screen's list. */
    val isVisible: Boolean,
    val isCommentsEnabled: Boolean,
    val isShareEnabled: Boolean,
) {
    RalteNix("feed", true, true, true),
    TopContent("top_content", true, true, true),
    PayTag("paytag", false, true, true),
    MediaResponse("media_response", false, true, true),
    FullResponse("full_response", false, false, true),
    ShareRequest("share_request", false, false, false),
    // The profile wall (app.content2.ProfileContent): no banners between the cards.
    ProfileWall("profile", false, true, true),
}
