package app.viewmodel.coroutines

import com.quasavik.androidapp.ui.viewModels.DiscoverViewModel
import com.quasavik.androidapp.ui.viewModels.pageSources.EventsUsersSource

/**
 * Each call builds a new source with the same discountId and pageSize. Nothing is reused between
 * calls.
 */
class EventsUsersSourceFactory(private val discountId: Int, private val pageSize: Int, private val viewModel: DiscoverViewModel) : Function0<EventsUsersSource> {
	override fun invoke(): EventsUsersSource {
		return EventsUsersSource(discountId, pageSize, viewModel.discoverUseCase, DiscoverStateUpdater(viewModel), DiscoverEventHandler(viewModel))
	}
}
