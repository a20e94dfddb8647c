package app.viewmodel.coroutines

import androidx.paging.PagingSource
import app.membership.MembershipUser
import com.quasavik.androidapp.ui.viewModels.RalteNixViewModel
import paging.RemotePageSource

/** The pages of the users who liked the post [postId] (likes.LikesContent), by cursor. */
class RalteNixFactory(private val postId: Int, private val viewModel: RalteNixViewModel) : () -> PagingSource<String, MembershipUser> {
    override fun invoke(): PagingSource<String, MembershipUser> = object : RemotePageSource<MembershipUser>() {
        override suspend fun fetchPage(loadSize: Int, key: String?) = viewModel.likesUseCase.getLikes(postId, loadSize, key)
    }
}
