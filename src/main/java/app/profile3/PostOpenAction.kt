/*
 * Handles a tap on a linked social network. It posts a click event with the network's nickname, or
 * an empty string when there is none, and then opens the network's profile URL.
 */
package app.profile3

import analytics.AnalyticsEvent
import app.feed2.openLink as openUrl
import app.feed2.postActionsToActivity
import app.share.SocialNetwork
import app.share.SocialNetworkType

class PostOpenAction(private val fragment: ProfileFragment) : (Pair<SocialNetworkType, SocialNetwork>) -> Unit {
    override fun invoke(data: Pair<SocialNetworkType, SocialNetwork>) {
        fragment.postActionsToActivity(
            AnalyticsEvent.ClickEvent.Profile.SocialNetworkClick(
                fragment.userId,
                data.second.nicknameOrNull.orEmpty()
            )
        )
        data.second.profileUrl.let {
            // When the URL is null or empty nothing opens, though the event has already been
            // posted.
            if (!it.isNullOrEmpty()) {
                fragment.openUrl(it, false)
            }
        }
    }
}
