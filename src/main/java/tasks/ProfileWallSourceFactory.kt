package tasks

import androidx.compose.runtime.MutableState
import androidx.lifecycle.viewModelScope
import app.feed.pagination.ProfilePaginationContainerParams
import com.quasavik.androidapp.ui.viewModels.ProfileViewModel
import com.quasavik.androidapp.ui.viewModels.pageSources.ProfileWallSource

/** Builds another user's wall source from the profile view model's wall cache and scope. */
class ProfileWallSourceFactory(
    private val model: ProfileViewModel,
    private val params: ProfilePaginationContainerParams,
    private val pageIndex: MutableState<Int?>,
) : () -> ProfileWallSource {
    override fun invoke(): ProfileWallSource =
        app.repository.ProfileWallSourceFactory(model.profileWallPageSource, params, pageIndex, model.viewModelScope)()
}
