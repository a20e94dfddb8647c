/*
 * Callback that takes an Int and stores it in the view model's creatorsPageState.
 */
package com.quasavik.androidapp.ui.viewModels

class AbsoluteRankUpdater(val viewModel: LeaderboardViewModel) :Function1<Int, kotlin.Unit> {

    override fun invoke(value: Int) {
        viewModel.creatorsPageState.value = value
    }
}
