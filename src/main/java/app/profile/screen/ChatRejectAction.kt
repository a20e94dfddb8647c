/*
 * Posts QuestionMessageResult(true, current user id, fragment userId, chat price per message),
 * then runs onDone. The send paths pass it as sendMessage's success callback.
 */
package app.profile.screen

import analytics.AnalyticsEvent.ClickEvent
import app.feed2.postActionsToActivity
import com.quasavik.androidapp.ui.viewModels.ProfileViewModel

class ChatRejectAction(private val chatFragment: ChatFragment, private val onDone: () -> Unit) : () -> Unit {
    override fun invoke() {
        chatFragment.postActionsToActivity(ClickEvent.ResultEvent.QuestionMessageResult(true, ProfileViewModel.currentUserId, chatFragment.userId, chatFragment.chat.pricePerMessage))
        onDone()
    }
}
