package com.quasavik.androidapp.ui.viewModels

import app.membership.MembershipUser
import app.viewmodel.ViewModelLauncher

class TopAbsoluteListLoaderLambda(val viewModel: LeaderboardViewModel) :Function1<List<MembershipUser>, kotlin.Unit> {

    override fun invoke(items: List<MembershipUser>) {
        // Loads every entry of the absolute top list within the launched coroutine's scope
        ViewModelLauncher.launch(viewModel) {
            // loadUser is called once per entry in list order, so a repeated entry is loaded
            // twice.
            items.forEach { membership ->
                viewModel.leaderboardUseCase.updateUserStatistic(membership.id, this)
            }
        }
    }
}
