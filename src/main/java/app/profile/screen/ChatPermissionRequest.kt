/*
 * On dismissal, posts CancelTopUpClick unless the shared granted box holds true. The box is read
 * at invoke time, so later writes to it count.
 */
package app.profile.screen

import analytics.AnalyticsEvent.ClickEvent
import app.feed2.postActionsToActivity
import kotlin.jvm.internal.Ref

class TopUpDismissAction(
    private val granted: Ref.BooleanRef,
    private val chatFragment: ChatFragment
) : () -> Unit {
    override fun invoke() {
        if (granted.element.not()) {
            chatFragment.postActionsToActivity(ClickEvent.ActionClickEvent.ChatActionClick.CancelTopUpClick())
        }
    }
}
