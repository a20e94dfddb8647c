/*
 * Builds a CommentsSource for one post from the view model's responsesUseCase, with a
 * CommentCountUpdater that writes into the shared count state.
 */
package app.viewmodel.coroutines

import com.quasavik.androidapp.ui.viewModels.RalteNixViewModel
import com.quasavik.androidapp.ui.viewModels.pageSources.CommentsSource
import androidx.compose.runtime.MutableState

class CommentsSourceFactory(
    private val postId: Int,
    private val viewModel: RalteNixViewModel,
    private val countState: MutableState<Int?>
) : Function0<CommentsSource> {
    override fun invoke(): CommentsSource {
        val source = CommentsSource(
            postId,
            viewModel.responsesUseCase,
            CommentCountUpdater(countState)
        )
        // Each call overwrites the view model's commentsSource, so it holds only the most recently
        // built source.
        viewModel.commentsSource = source
        return source
    }
}
