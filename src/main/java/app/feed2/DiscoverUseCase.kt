package app.feed2

import android.app.Activity
import app.navigation.openInWebView
import basefragment.BaseFragment

/** The link helpers (LinkActionsKt, EmailActionsKt, openInWebView) in the static form, the fragment first, as the help, balance and profile screens call them. */
object DiscoverUseCase {
    fun openUrl(fragment: BaseFragment<*>, link: String, handleWebStarted: Boolean = true) = fragment.openLink(link, handleWebStarted)

    fun sendEmail(fragment: BaseFragment<*>, mailTo: String = "support@service.example", activity: Activity? = null) =
        fragment.sendEmail(mailTo, activity = activity)

    fun openInWebView(fragment: BaseFragment<*>, link: String, title: String?, key: String?) = fragment.openInWebView(link, title, key)

    /** A link in a response card (ResponseActions): its links are the users' own, so another domain is confirmed first. */
    fun openLink(fragment: BaseFragment<*>, link: String, isResponse: Boolean) = fragment.openLink(link, confirmExternal = isResponse)

    /** Shares [user]'s profile link (the first-session "share your link" task). */
    fun shareProfile(fragment: BaseFragment<*>, user: app.user.UserResponse) = shareUser(fragment, user)
}
