package app.viewmodel.coroutines

import app.event.ConnectionEvent
import app.viewmodel.ViewModelLauncher
import com.quasavik.androidapp.ui.viewModels.ConnectionsViewModel

class ConnectionEventHandler(private val viewModel: ConnectionsViewModel): (ConnectionEvent) -> Unit {
    /**
     * Each event is handed to its own coroutine launched for the view model.
     */
    override fun invoke(event: ConnectionEvent) {
        ViewModelLauncher.launch(viewModel, ConnectionEventCoroutine(viewModel, event))
    }

}
