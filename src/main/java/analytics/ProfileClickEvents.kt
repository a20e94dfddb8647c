package analytics

import analytics.AnalyticsEvent.ClickEvent.ProfileClick
import analytics.AnalyticsEvent.ClickEvent.UserProfileClickEvent
import com.quasavik.androidapp.ui.viewModels.ProfileViewModel

/** The profile screen's (app.profile3) taps under the names its handlers call them by, as the existing events. */
object ClickEvent {
    fun CategoryClick(categoryId: Int) = ProfileClick.CategoryProfileClick(categoryId)
    fun VisitorCategoryClick(userId: Int, categoryId: Int) = UserProfileClickEvent.CategoryUserProfileClick(userId, categoryId)

    /** The balance card's open (OpenHelpAction opens the wallet). */
    object HelpClickEvents { val HELP: AnalyticsEvent get() = ProfileClick.BalanceProfileClick }
    fun HelpOpened(): AnalyticsEvent = ProfileClick.BalanceProfileClick

    /** The own profile's edit button. */
    fun PlayVideoClick() = ProfileClick.EditProfileDefaultClick()
    fun SendMessageClick(userId: Int, visitorId: Int?) = UserProfileClickEvent.ChatRequestUserProfileClick(userId, visitorId)

    /** The stats' followers (first) and following (second) lists, on the own profile and on another's. */
    fun OwnerFirstTabClick() = ProfileClick.FollowersProfileClick()
    fun OwnerSecondTabClick() = ProfileClick.FollowingProfileClick()
    fun VisitorFirstTabClick(userId: Int, visitorId: Int?) = UserProfileClickEvent.FollowersUserProfileClick(visitorId ?: 0, userId)
    fun VisitorSecondTabClick(userId: Int, visitorId: Int?) = UserProfileClickEvent.FollowingUserProfileClick(visitorId ?: 0, userId)

    /** The password reset's result (app.ui.changepassword's reset step). */
    fun PasswordReset(result: Boolean) = AnalyticsEvent.ClickEvent.ResultEvent.ResetPasswordResult(result)
}
