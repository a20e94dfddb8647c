/*
 * Factory that builds a new NotificationsSource on every call. Each source gets the profile's
 * usersRepository, a setter over the Int state and a forwarder that launches a job for each
 * analytics event. Every source built shares the same stateHolder.
 */
package app.viewmodel.coroutines

import com.quasavik.androidapp.ui.viewModels.ProfileViewModel
import com.quasavik.androidapp.ui.viewModels.pageSources.NotificationsSource
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotMutableState as q1_2

class NotificationsSourceFactory(
    private val viewModel: ProfileViewModel,
    stateHolder: q1_2<Int>
) : () -> NotificationsSource {

    /**
     * The q1_2 passed in is kept under the MutableState type.
     */
    private val stateHolder: MutableState<Int> = stateHolder

    override fun invoke() = NotificationsSource(viewModel.usersRepository, IntStateSetter2(stateHolder), ProfileEventForwarder(viewModel))
}
