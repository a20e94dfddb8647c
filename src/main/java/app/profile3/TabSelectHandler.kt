/*
 * Handles a follow tab being picked on the profile: posts an owner or visitor analytics event,
 * pauses playback and opens the account-type screen for that tab.
 */
package app.profile3

import analytics.ClickEvent
import app.feed2.navigateTo
import app.feed2.postActionsToActivity
import app.navigation.Screen
import app.profile.FollowTab as ProfileTab
import app.screens.AccountTypeNavigation
import com.quasavik.androidapp.ui.viewModels.ProfileViewModel
import com.quasavik.androidapp.ui.viewModels.VideoPlayerViewModel

/**
 * Handles tab selection and analytics.
 */
internal class TabSelectHandler(private val fragment: ProfileFragment) : (ProfileTab) -> Unit {
    override fun invoke(tab: ProfileTab) {
        val accountType = fragment.accountType
        // Four cases pick the event from ownership and tab; for example, a visitor choosing
        // FOLLOWING gives VisitorSecondTabClick with the profile's user id and visitorId. Any
        // other tab yields null.
        val tabAnalytics = when {
            accountType.isOwner && tab == ProfileTab.FOLLOWERS -> ClickEvent.OwnerFirstTabClick()
            accountType.isOwner && tab == ProfileTab.FOLLOWING -> ClickEvent.OwnerSecondTabClick()
            !accountType.isOwner && tab == ProfileTab.FOLLOWERS ->
                ClickEvent.VisitorFirstTabClick(fragment.getUserId(), visitorId = ProfileViewModel.visitorId)
            !accountType.isOwner && tab == ProfileTab.FOLLOWING ->
                ClickEvent.VisitorSecondTabClick(fragment.getUserId(), visitorId = ProfileViewModel.visitorId)
            else -> null
        }
        // A null event is skipped, but pausing and navigation still run.
        tabAnalytics?.let { fragment.postActionsToActivity(it) }

        (fragment.videoPlayerViewModel.value as VideoPlayerViewModel).pausePlayback()

        // initTab receives the chosen tab, while account type and user id come from the fragment
        // itself.
        val accountTypeNavigation = AccountTypeNavigation(
            isYourAccountType = fragment.accountType,
            userId = fragment.getUserId(),
            initTab = tab
        )
        fragment.navigateTo(Screen.ScreenUtils.replaceScreen(accountTypeNavigation))
    }
}
