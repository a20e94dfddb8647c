/*
 * Shares a profile link. It calls p_2.j0 with the profile id, posts two analytics events in one
 * call, then opens the share flow for the user.
 */
package app.profile3

import analytics.AnalyticsEvent
import androidx.activity.p_2
import app.feed2.postActionsToActivity
import app.feed2.shareUser
import app.user.UserResponse
import com.quasavik.androidapp.ui.viewModels.ProfileViewModel

class ShareLinkClickHandler(private val host: ProfileFragment) : (UserResponse) -> Unit {

    override fun invoke(user: UserResponse) {
        p_2.j0("onShareLinkClick " + host.userId)
        // Own profiles post ShareOwnProfile, and other profiles post ShareProfile with the viewed
        // and current user ids.
        val clickEvent = if (host.accountType.isOwn) {
            AnalyticsEvent.ClickEvent.ProfileEvents.ShareOwnProfile()
        } else {
            AnalyticsEvent.ClickEvent.OtherProfileEvents.ShareProfile(host.userId, ProfileViewModel.currentUserId)
        }
        postActionsToActivity(
            host,
            clickEvent,
            AnalyticsEvent.ClickEvent.UserEvents.ShareClick(
                user.userInfo.id,
                user.verified
            )
        )
        shareUser(host, user)
    }
}
