/*
 * Builds the paged follow source for a profile, feeding its item count into countState through
 * IntStateUpdateLambda and its events into ProfileEventHandler.
 */
package app.viewmodel.coroutines

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import app.follow.FollowFilter
import app.follow.FollowSourceType
import com.quasavik.androidapp.ui.viewModels.ProfileViewModel
import com.quasavik.androidapp.ui.viewModels.pageSources.FollowSource

class FollowSourceFactory(
    private val titleState: State<String>,
    private val viewModel: ProfileViewModel,
    private val sourceId: Int,
    private val filterState: State<FollowFilter>,
    private val countState: MutableState<Int?>,
) : () -> FollowSource {
    override fun invoke(): FollowSource {
        val userProfileFollowSource = FollowSource(
            titleState, viewModel.followUseCase, sourceId,
            FollowSourceType.PROFILE, IntStateUpdateLambda(countState), ProfileEventHandler(viewModel), filterState)
        // On each invalidation, countState is handed to ClearIntStateAction, so the count is tied
        // to the current source and not to a stale one.
        userProfileFollowSource.registerInvalidatedCallback(ClearIntStateAction(countState))
        // Each call overwrites viewModel.followSource, so the view model keeps a reference to the
        // latest source this factory built.
        viewModel.followSource = userProfileFollowSource
        return userProfileFollowSource
    }

}
