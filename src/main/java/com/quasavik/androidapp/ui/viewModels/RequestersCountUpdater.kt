/*
 * Callback that takes an Int and writes it into the view model's requestersPageState.
 */
package com.quasavik.androidapp.ui.viewModels

class RequestersCountUpdater(val viewModel: LeaderboardViewModel) :Function1<Int, kotlin.Unit> {

    override fun invoke(value: Int) {
        viewModel.requestersPageState.value = value
    }
}
