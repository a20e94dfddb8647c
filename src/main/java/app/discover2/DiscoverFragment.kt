/*
 * Shows an event's users as paged lists, one per spec, under a toolbar with a back button.
 * setupContent reads the event from the fragment arguments, builds one Pager per spec through a
 * source factory that works with the activity-scoped DiscoverViewModel, and hands the flows to
 * PagingScreen. A click on a user posts a ClickUserEvent to the activity and then opens that
 * user's screen.
 */
package app.discover2

import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.cachedIn
import app.event.Event
import app.feed2.openUser
import app.feed2.postActionsToActivity
import app.fragment.ScreenConfig
import app.toolbar.backToolbar
import app.user.UserResponse
import analytics.ClickUserEvent
import app.viewmodel.coroutines.EventsUsersSourceFactory
import com.quasavik.androidapp.databinding.BaseFragmentToolbarContentBinding
import com.quasavik.androidapp.ui.viewModels.BottomNavigationViewModel
import com.quasavik.androidapp.ui.viewModels.DiscoverViewModel
import kotlinx.coroutines.flow.Flow

class DiscoverFragment : DiscoverUseCase<BaseFragmentToolbarContentBinding>() {

    /**
     * Resolved on first use in setupContent. A missing argument, or one that is not an Event,
     * throws, so the fragment must be created with an "Event" argument.
     */
    private val event: Event by lazy {
        (arguments?.getSerializable("Event") as? Event)
            ?: throw Exception("")
    }

    /**
     * Scoped to the activity, so this instance is shared with other fragments of the same activity
     * and outlives this fragment.
     */
    private val discoverViewModel by activityViewModels<DiscoverViewModel>()
    private val bottomNavigationViewModel by activityViewModels<BottomNavigationViewModel>()

    override fun getBindingInflater() = BaseFragmentToolbarContentBinding::inflate
    override fun getUiConfig() = ScreenConfig(false)

    override fun setupContent() {
        binding.toolbar.setContent {

            backToolbar {
                navigateBack()
            }
        }
        // One paged user list per spec of the event
        val flowList = arrayListOf<Flow<PagingData<UserResponse>>>()
        // Null specs leave the list empty; a spec with a null id throws. Pages are cached in the
        // view lifecycle scope, so they are released with this fragment's view.
        event.specs?.forEach {
            // Each pager is keyed by the event id and its spec id. Page size and initial load size
            // are both 10, so the first load fetches 10 users, the same as each later page.
            val flow: Flow<PagingData<UserResponse>> = Pager(
                config = PagingConfig(pageSize = 10, initialLoadSize = 10),
                pagingSourceFactory = EventsUsersSourceFactory(
                    eventId = event.id,
                    specId = it.id!!,
                    model = discoverViewModel
                )
            ).flow.cachedIn(viewLifecycleOwner.lifecycleScope)
            flowList.add(flow)
        }
        binding.content.setContent {
            // The click handler first reports the clicked position and the user id to the
            // activity, then navigates to that user.
            PagingScreen(
                event = event,
                pagingData = flowList,
                onItemClick = { pos, user ->
                    postActionsToActivity(
                        this,
                        ClickUserEvent(pos, user.userInfo.userId)
                    )
                    openUser(user, this, false)
                }
            )
        }
    }
}
