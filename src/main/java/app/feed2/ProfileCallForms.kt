package app.feed2

import analytics.AnalyticsEvent
import app.user.UserResponse
import basefragment.BaseFragment

// The fragment helpers in the forms the profile screen's handlers (app.profile3) call them.

/** [postActionsToActivity] under the name the avatar pick and the actions sheet call it by. */
fun BaseFragment<*>.collectWhenStarted(vararg events: AnalyticsEvent) = postActionsToActivity(*events)

/** [shareUser] with the fragment first. */
fun shareUser(fragment: BaseFragment<*>, user: UserResponse) = fragment.shareUser(user)

/** Copies [text] (labelled by itself); [showToast] says whether the copied toast shows. */
fun BaseFragment<*>.copyTextToClipboard(text: String, showToast: Boolean) {
    val clipboard = context?.getSystemService(android.content.Context.CLIPBOARD_SERVICE) as android.content.ClipboardManager?
    clipboard?.setPrimaryClip(android.content.ClipData.newPlainText(text, text))
    if (showToast) app.ui.requestcards.showToast(context, "Copied")
}
