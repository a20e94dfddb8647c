/*
 * Writes each received value unchanged into the view model's selectedItem state.
 */
package com.quasavik.androidapp.ui.viewModels

class LeaderboardIntUpdater(
    val viewModel: LeaderboardViewModel
) : (Int) -> Unit {

    override fun invoke(value: Int) {
        viewModel.selectedItem.value = value
    }
}
