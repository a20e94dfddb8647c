/*
 * Handles an avatar tap on the profile. It posts a click event whose kind depends on whether the
 * viewer owns the profile, then stops playback and hands the avatar string to attachment handling.
 */
package app.profile3

import analytics.AnalyticsEvent
import app.feed2.postActionsToActivity
import app.feed2.handleAttachment

class AvatarChangedAction(private val fragment: ProfileFragment) : (String) -> Unit {
    override fun invoke(avatar: String) {
        if (fragment.accountType.isOwner) {
            fragment.postActionsToActivity(
                AnalyticsEvent.ClickEvent.MyProfile.AvatarClick
            )
        } else {
            fragment.postActionsToActivity(
                AnalyticsEvent.ClickEvent.Profile.AvatarClick(fragment.userId)
            )
        }
        fragment.playbackManager.stopPlayback()
        fragment.handleAttachment(avatar)
    }
}
