/*
 * Turns an incoming Android intent into a typed DeepLink and hands it, with an authority label,
 * the URI string and the intent, to the injected DeepLinkHandler. route checks the intent in a
 * fixed order: an "@" in the path, a "publish" first segment, type and code query parameters, a
 * deeplinkTarget extra, a "response-feed" first segment, and finally the custom scheme or the web
 * host. The first check that matches ends routing, even when it dispatches nothing. Custom-scheme
 * URIs and deeplinkTarget values both go through routeUri, which picks the link type by URI
 * authority.
 */
package deeplink

import android.content.Intent
import android.net.Uri
import androidx.activity.p_2
import app.auth.bridge.BottomTab
import app.discover3.DiscoverFragment.FilterPage
import app.creators.TopUsersTab
import app.discover.DiscoverFragment
import app.screens.ContentOpenFromScreen
import app.screens.IWillDoItLaterNavigation
import app.screens.OpenFromTagScreen
import app.screens.TypeScreen
import app.topcontent.TopContentPeriod
import app.navigation.ScreenFactory
import settings.AnalyticsEvents
import settings.BalancesTab
import settings.BlockedTab
import settings.ContactCostTab
import settings.NotificationsTab
import settings.SecurityTab
import settings.SettingsTab
import ui.invite.InviteFragment
import util.isNotNullOrEmpty

/**
 * Parses incoming intents into typed [DeepLink] values and delegates navigation
 * to [DeepLinkHandler].
 *
 * Custom-scheme URIs and push-notification `deeplinkTarget` values are resolved by
 * `uri.authority` plus specific query parameters in [routeUri].
 */
internal class DeepLinkRouter(private val handler: DeepLinkHandler) {

    /**
     * Sends at most one dispatch per call. An intent that matches none of the checks below is
     * dropped without any dispatch.
     */
    fun route(intent: Intent?) {
        p_2.j0("checkDeepLink data:${intent?.data} ,data?.authority:${intent?.data?.authority}, extras:${intent?.extras}")
        // An intent with neither data nor extras carries nothing to route.
        if (intent == null || (intent.data == null && intent.extras == null)) return

        p_2.j0(
            "checkDeepLink intent.data?.path:${intent.data?.path} , scheme:${intent.data?.scheme} ," +
            " host:${intent.data?.host} , port:${intent.data?.port} ," +
            "pathSegments:${intent.data?.pathSegments} , intent.extras:${intent.extras}"
        )

        // Matches "@" anywhere in the path. For example, "/@alice" gives nickname "alice", and
        // "/x/@bob/posts" gives "bob/posts", because everything after the first "@" is kept.
        if (intent.data?.path?.contains("@") == true) {
            p_2.j0("checkDeepLink contains(\"@\")")
            val path = intent.data?.path
            if (path != null) {
                // The authority label "user" is passed here so the handler can treat it like a
                // custom-scheme "user" link.
                handler.dispatch(
                    DeepLink.ProfileLink(path.substringAfter("@")),
                    "user",
                    intent.data?.toString(),
                    intent,
                )
            }
            return
        }

        when (intent.data?.pathSegments?.getOrNull(0)) {
            "publish" -> {
                p_2.j0("checkDeepLink contains(publish)")
                // For "/publish/42" this gives 42. A missing or non-numeric second segment
                // dispatches nothing but still ends routing below.
                val publishId = intent.data?.pathSegments?.getOrNull(1)?.toIntOrNull()
                if (publishId != null) {
                    handler.dispatch(DeepLink.PublicationLink(publishId), "publication", intent.data?.toString(), intent)
                }
                return
            }
        }

        // Runs before the scheme check, so any URI carrying both type and code becomes a
        // social-network link, whatever its scheme or authority.
        if (intent.data?.getQueryParameter("type") != null && intent.data?.getQueryParameter("code") != null) {
            val type = intent.data?.getQueryParameter("type")
            val code = intent.data?.getQueryParameter("code")
            if (type != null && code != null) {
                handler.dispatch(DeepLink.SocialNetworkLink(type, code), "social_network", intent.data?.toString(), intent)
            }
            return
        }

        // This check comes after the data-based checks above, so an extra is ignored when the
        // intent data already matched one of them.
        if (intent.extras?.getString("deeplinkTarget").isNotNullOrEmpty()) {
            // The non-null assertion relies on the non-empty check on the line above.
            val deeplinkTarget = intent.extras?.getString("deeplinkTarget")!!
            p_2.j0("checkDeepLink:deeplinkTarget:$deeplinkTarget")
            val deeplinkUri = Uri.parse(deeplinkTarget)
            p_2.j0("checkDeepLink:deeplinkUri:$deeplinkUri , deeplinkUri.authority:${deeplinkUri.authority}")
            // The target string is routed by its own authority, and the intent's data is not
            // consulted again.
            routeUri(deeplinkUri, intent)
            return
        }

        when (intent.data?.pathSegments?.getOrNull(0)) {
            "response-feed" -> {
                p_2.j0("checkDeepLink contains(response-feed)")
                // tags takes priority over request_topic only when tags is absent. With
                // tags=abc&request_topic=5, the non-numeric tags value wins and nothing is
                // dispatched.
                val tagParam = intent.data?.getQueryParameter("tags")
                    ?: intent.data?.getQueryParameter("request_topic")
                if (tagParam != null) {
                    val id = tagParam.toIntOrNull()
                    if (id != null) {
                        p_2.j0("checkDeepLink tagIdOrRequestTopicId=$id")
                        // Unlike the other branches, this passes a null authority label.
                        handler.dispatch(DeepLink.RalteNixLink(id), null, intent.data?.toString(), intent)
                    }
                }
            }
            else -> {
                when {
                    intent.scheme == "exampleapp" -> {
                        val uriForNavigation = intent.data ?: return
                        routeUri(uriForNavigation, intent)
                    }
                    // Any first segment not handled above is taken as a nickname. For example,
                    // "/alice" on this host opens the profile "alice". Other schemes and hosts
                    // fall through with no dispatch.
                    intent.data?.host == "exampleapp.example" -> {
                        val segments = intent.data?.pathSegments
                        val nickName = segments?.firstOrNull()
                        if (nickName != null) {
                            p_2.j0("checkDeepLink open profile by nickName:$nickName")
                            handler.dispatch(DeepLink.ProfileLink(nickName), null, intent.data?.toString(), intent)
                        }
                    }
                }
            }
        }
    }

    /** Resolves [uri] by its authority; unknown or missing authorities become [DeepLink.UriTarget]. */
    private fun routeUri(uri: Uri, intent: Intent) {
        // Each branch requires its own parameter. When that parameter is missing or not numeric,
        // the branch returns silently rather than falling back to UriTarget.
        when (uri.authority) {
            "chat" -> {
                val chatId = uri.getQueryParameter("chatId")?.toIntOrNull() ?: return
                handler.dispatch(DeepLink.ChatLink(chatId), uri.authority!!, uri.toString(), intent)
            }
            "request" -> {
                val responseId = uri.getQueryParameter("responseId")?.toIntOrNull() ?: return
                handler.dispatch(DeepLink.RequestLink(responseId), uri.authority, uri.toString(), intent)
            }
            "promoCode" -> {
                val code = uri.getQueryParameter("code") ?: return
                handler.dispatch(DeepLink.PromoCode(code), uri.authority, uri.toString(), intent)
            }
            "publication" -> {
                val publishId = uri.getQueryParameter("publishId")?.toIntOrNull() ?: return
                handler.dispatch(DeepLink.PublicationLink(publishId), uri.authority, uri.toString(), intent)
            }
            "user" -> {
                val userId = uri.getQueryParameter("userId")?.toIntOrNull() ?: return
                handler.dispatch(DeepLink.UserLink(userId), uri.authority, uri.toString(), intent)
            }
            "userAll" -> {
                handler.dispatch(DeepLink.UserAllLink(uri), uri.authority, uri.toString(), intent)
            }
            "connectionsWithUser" -> {
                val userId = uri.getQueryParameter("userId")?.toIntOrNull() ?: return
                handler.dispatch(DeepLink.ConnectionsWithUser(userId), uri.authority, uri.toString(), intent)
            }
            "response-feed" -> {
                val tagParam = uri.getQueryParameter("tags")
                    ?: uri.getQueryParameter("request_topic")
                val tagId = tagParam?.toIntOrNull() ?: return
                handler.dispatch(DeepLink.RalteNixLink(tagId), uri.authority, uri.toString(), intent)
            }
            "openLeaderboard" -> {
                val tabParam = uri.getQueryParameter("tab") ?: return
                // The tab is matched on rolePlural, and an unknown value drops the link. An
                // unknown filter only yields a null period, and the link is still dispatched.
                val tab = TopUsersTab.values().find { it.rolePlural == tabParam } ?: return
                val period = uri.getQueryParameter("filter")?.let { key ->
                    TopContentPeriod.values().find { it.selectionKey == key }
                }
                p_2.j0("checkDeepLink openLeaderboard screen:$tab , filter:$period")
                handler.dispatch(DeepLink.LeaderboardLink(tab, period), uri.authority, uri.toString(), intent)
            }
            "openEvent" -> {
                val eventId = uri.getQueryParameter("eventId")?.toIntOrNull() ?: return
                handler.dispatch(DeepLink.EventLink(eventId), uri.authority, uri.toString(), intent)
            }
            "memberships" -> {
                val membershipId = uri.getQueryParameter("membershipId")?.toIntOrNull() ?: return
                handler.dispatch(DeepLink.MembershipLink(membershipId), uri.authority, uri.toString(), intent)
            }
            "openTab" -> {
                val pathSegments = uri.pathSegments
                val screens = pathSegments.mapNotNull { segment ->
                    when (segment) {
                        "inviteCode" -> ScreenFactory.replaceScreen(OpenFromTagScreen(InviteFragment.OpenSource.Setting))
                        "country" -> ScreenFactory.replaceScreen(TypeScreen(FilterPage.ChooseCurrencyFromProfileSettings))
                        "phone" -> ScreenFactory.replaceScreen(IWillDoItLaterNavigation(false))
                        "socialMedia" -> ScreenFactory.replaceScreen(AnalyticsEvents)
                        "settings" -> ScreenFactory.replaceScreen(SettingsTab)
                        "balances" -> ScreenFactory.replaceScreen(BalancesTab)
                        "notifiations" -> ScreenFactory.replaceScreen(NotificationsTab)
                        "security" -> ScreenFactory.replaceScreen(SecurityTab)
                        "blocked" -> ScreenFactory.replaceScreen(BlockedTab)
                        "garmeBex" -> ScreenFactory.replaceScreen(ContactCostTab)
                        "categories" -> ScreenFactory.replaceScreen(ContentOpenFromScreen(DiscoverFragment.OpenSource.PROFILE_SETTINGS))
                        else -> null
                    }
                }
                // Only the first segment selects the bottom tab. Any value other than tab1 to tab4
                // dispatches nothing.
                val pagerTab = pathSegments.firstOrNull()
                val tabId = when (pagerTab) {
                    "tab1" -> BottomTab.Discover
                    "tab2" -> BottomTab.RalteNix
                    "tab3" -> BottomTab.MyConnections
                    "tab4" -> BottomTab.MyProfile
                    else -> null
                } ?: return
                // Only the last segment is checked. For example, "/tab1/nft" opens Discover in
                // NftMode with an empty screen list.
                val mode = when (pathSegments.lastOrNull()) {
                    "nft" -> DeepLink.TabsLink.TabMode.NftMode
                    else -> null
                }
                handler.dispatch(DeepLink.TabsLink(tabId, screens, mode), uri.authority, uri.toString(), intent)
            }
            else -> {
                // Also reached when the authority is null, in which case the handler receives a
                // null label along with the raw URI.
                handler.dispatch(DeepLink.UriTarget(uri), uri.authority, uri.toString(), intent)
            }
        }
    }

}
