package app.feed2

import analytics.AnalyticsEvent
import basefragment.BaseFragment
import bottomsheet.ComposeBottomSheet

/** The fragment helpers under their file's class name, as the request and publish screens' handlers (app/responses) call them. */
object FragmentUtilsKt {
    fun postActionsToActivity(fragment: BaseFragment<*>, vararg events: AnalyticsEvent) = fragment.postActionsToActivity(*events)

    fun showBottomSheetSafely(fragment: BaseFragment<*>, dialog: ComposeBottomSheet?) = fragment.showDialogSafely(dialog)
}

/** navigateTo under its file's class name, as the request screen's handlers (app/responses) call it. */
object NavigationKt {
    fun navigateTo(fragment: BaseFragment<*>, screen: com.github.terrakok.cicerone.Screen) = app.feed2.navigateTo(fragment, screen)
}

/** handleAttachment under its file's class name, as the request screen's handlers call it. */
object AttachmentsKt {
    fun handleAttachment(fragment: BaseFragment<*>, attachment: attachment.AttachmentResponse) = fragment.handleAttachment(attachment)
}

object ClipboardUtils {
    /** Copies [text] (a link tapped on the request screen) to the clipboard; the "copied" toast only when [showToast]. */
    fun copyTextToClipboard(fragment: BaseFragment<*>, text: String, showToast: Boolean) {
        if (showToast) fragment.copyTextToClipboard(text, text, "copied successfully")
        else (fragment.context?.getSystemService(android.content.Context.CLIPBOARD_SERVICE) as android.content.ClipboardManager?)
            ?.setPrimaryClip(android.content.ClipData.newPlainText(text, text))
    }
}
