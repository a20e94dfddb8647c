/*
 * Copies each received Int into the view model's countState, replacing whatever value it held.
 */
package app.viewmodel.coroutines

import com.quasavik.androidapp.ui.viewModels.DiscoverViewModel

internal class DiscoverStateUpdater(
    private val viewModel: DiscoverViewModel,
) : (Int) -> Unit {
    override fun invoke(value: Int) {
        viewModel.countState.value = value
    }
}
