/*
 * Writes each received value unchanged into the view model's selectedPage state.
 */
package com.quasavik.androidapp.ui.viewModels

class DiscoverIntUpdater(
    val viewModel: DiscoverViewModel
) : (Int) -> Unit {

    override fun invoke(value: Int) {
        viewModel.selectedPage.value = value
    }
}
