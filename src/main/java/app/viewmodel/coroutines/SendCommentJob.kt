/*
 * Posts a comment for the feed item's userId through the feed repository API and publishes the
 * result to resultLiveData. From the handle callback, it tells commentsState that a comment was
 * added for that same userId.
 */
package app.viewmodel.coroutines

import androidx.lifecycle.MutableLiveData
import com.quasavik.androidapp.ui.viewModels.RalteNixViewModel
import app.model.request.CommentRequest
import app.result.NetworkResult
import membership5.CardData as FeedItem
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation
import app.viewmodel.util.handle

class SendCommentJob(private val resultLiveData: MutableLiveData<NetworkResult<Unit>>, private val viewModel: RalteNixViewModel, private val params: FeedItem, private val message: String, continuation: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
	/**
	 * The coroutine entry point ignores the scope and discards the value from invokeSuspend.
	 */
	override suspend fun invoke(scope: CoroutineScope) { invokeSuspend() }

	suspend fun invokeSuspend(): Any {
		val result = viewModel.feedRepository.api.sendComment(params.userId, CommentRequest(message))
		resultLiveData.handle(result, { viewModel.commentsState.onCommentAdded(params.userId) })
		return Unit
	}
}
