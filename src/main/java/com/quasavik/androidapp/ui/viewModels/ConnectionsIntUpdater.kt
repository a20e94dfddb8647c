package com.quasavik.androidapp.ui.viewModels

/**
 * Writes each received total count into totalConnectionsCount exactly as given.
 */
class ConnectionsIntUpdater(
    val viewModel: ConnectionsViewModel
) : (Int?) -> Unit {

    override fun invoke(value: Int?) {
        viewModel.totalConnectionsCount.value = value
    }
}
