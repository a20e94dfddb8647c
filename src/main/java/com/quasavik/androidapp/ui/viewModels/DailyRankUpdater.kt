/*
 * Callback that takes an Int and stores it in the view model's requestersPageState.
 */
package com.quasavik.androidapp.ui.viewModels

class DailyRankUpdater(val viewModel: LeaderboardViewModel) :Function1<Int, kotlin.Unit> {

    override fun invoke(value: Int) {
        viewModel.requestersPageState.value = value
    }
}
