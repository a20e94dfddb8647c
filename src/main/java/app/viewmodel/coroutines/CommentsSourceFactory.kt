package app.viewmodel.coroutines

import com.quasavik.androidapp.ui.viewModels.RalteNixViewModel
import com.quasavik.androidapp.ui.viewModels.pageSources.CommentsSource
import compose.runtime.m1_2

class CommentsSourceFactory(
    private val postId: Int,
    private val viewModel: RalteNixViewModel,
    private val countState: m1_2<Int?>
) : Function0<CommentsSource> {
    /**
     * Comment count updates from the source go into countState.
     */
    override fun invoke(): CommentsSource {
        val source = CommentsSource(
            postId,
            viewModel.responsesUseCase,
            CommentCountUpdater(countState)
        )
        // The view model keeps only the most recently created source.
        viewModel.commentsSource = source
        return source
    }
}
