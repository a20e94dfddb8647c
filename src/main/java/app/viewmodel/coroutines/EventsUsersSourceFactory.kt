/*
 * Builds a new EventsUsersSource on each call from the event and spec ids, the discover use case,
 * and fresh state-updater and event-handler wrappers around the same model.
 */
package app.viewmodel.coroutines

import com.quasavik.androidapp.ui.viewModels.DiscoverViewModel
import com.quasavik.androidapp.ui.viewModels.pageSources.EventsUsersSource

class EventsUsersSourceFactory(private val eventId: Int, private val specId: Int, private val model: DiscoverViewModel) : Function0<EventsUsersSource> {
	override fun invoke(): EventsUsersSource {
		return EventsUsersSource(eventId, specId, model.discoverUseCase, DiscoverStateUpdater(model), DiscoverEventHandler(model))
	}
}
