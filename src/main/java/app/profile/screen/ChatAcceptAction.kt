/*
 * Posts QuestionMessageResult(false, current user id, fragment userId, chat price per message),
 * then runs onDone. The send paths pass it as sendMessage's failure callback.
 */
package app.profile.screen

import analytics.AnalyticsEvent.ClickEvent
import app.feed2.postActionsToActivity
import com.quasavik.androidapp.ui.viewModels.ProfileViewModel

class ChatAcceptAction(
    private val fragment: ChatFragment,
    private val onDone: () -> Unit
) : () -> Unit {
    override fun invoke() {
        fragment.postActionsToActivity(ClickEvent.ResultEvent.QuestionMessageResult(false, ProfileViewModel.currentUserId, fragment.userId, fragment.chat.pricePerMessage))
        onDone()
    }
}
