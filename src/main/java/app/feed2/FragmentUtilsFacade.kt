package app.feed2

import analytics.AnalyticsEvent
import basefragment.BaseFragment
import bottomsheet.ComposeBottomSheet

/** The fragment helpers under their file's class name, as the request and publish screens' handlers (app/responses) call them. */
object FragmentUtilsKt {
    fun postActionsToActivity(fragment: BaseFragment<*>, vararg events: AnalyticsEvent) = fragment.postActionsToActivity(*events)

    fun showBottomSheetSafely(fragment: BaseFragment<*>, dialog: ComposeBottomSheet?) = fragment.showDialogSafely(dialog)
}
