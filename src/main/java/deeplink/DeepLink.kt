package deeplink

import android.net.Uri
import app.auth.bridge.BottomTab
import app.creators.TopUsersTab
import app.topcontent.TopContentPeriod
import app.navigation.Screen

/**
 * All navigation intents that can be triggered through a deep link.
 * [DeepLinkRouter] parses incoming intents into these typed values;
 * [DeepLinkHandler] receives them.
 */
internal sealed class DeepLink {

    /** Open the chat screen. */
    class ChatLink(val chatId: Int) : DeepLink()

    /** Open the request screen. */
    class RequestLink(val responseId: Int) : DeepLink()

    /** Open the response feed filtered by a tag ID (or request_topic). */
    class RalteNixLink(val tagId: Int) : DeepLink()

    /** Open a publication by ID. */
    class PublicationLink(val publishId: Int) : DeepLink()

    /** Open the event detail screen. */
    class EventLink(val eventId: Int) : DeepLink()

    /** Open the user-all screen with the original URI. */
    class UserAllLink(val uri: Uri) : DeepLink()

    /** Open a specific user profile by user ID. */
    class UserLink(val userId: Int) : DeepLink()

    /** Open a user profile by nickname. */
    class ProfileLink(val nickName: String) : DeepLink()

    /** Open the leaderboard on a specific tab with an optional filter. */
    class LeaderboardLink(val tab: TopUsersTab, val filter: TopContentPeriod?) : DeepLink()

    /** Open the memberships screen for [membershipId]. */
    class MembershipLink(val membershipId: Int?) : DeepLink()

    /** Apply a promo code. */
    class PromoCode(val code: String) : DeepLink()

    /** Open the connection list filtered to a specific user ID. */
    class ConnectionsWithUser(val userId: Int) : DeepLink()

    /** Social-network callback carrying its [type] and [code] query parameters. */
    class SocialNetworkLink(val type: String, val code: String) : DeepLink()

    /**
     * Navigate to one of the main bottom-navigation tabs, optionally pushing child screens.
     *
     * [mode] is [TabMode.NftMode] when the last path segment is "nft", otherwise null.
     */
    class TabsLink(
        val tabId: BottomTab,
        val segments: List<Screen>,
        val mode: TabMode?,
    ) : DeepLink() {
        /**
         * Only NftMode exists, and a null mode means no special mode. The router sets it only when
         * "nft" is the last path segment of an openTab link after a valid tab segment, e.g.
         * openTab/tab4/nft. A path of just "nft" has no tab segment, so that link is dropped
         * before a mode is built.
         */
        sealed class TabMode {
            object NftMode : TabMode()
        }
    }

    /**
     * A navigation intent not handled by any specific link type.
     * Carries the raw parsed [Uri].
     */
    class UriTarget(val uri: Uri) : DeepLink()
}
