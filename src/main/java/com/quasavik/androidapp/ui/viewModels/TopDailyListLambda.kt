package com.quasavik.androidapp.ui.viewModels

import app.membership.MembershipUser
import app.viewmodel.ViewModelLauncher

class TopDailyListLambda(val viewModel: LeaderboardViewModel) :Function1<List<MembershipUser>, kotlin.Unit> {

    override fun invoke(items: List<MembershipUser>) {
        // Loads every entry of the daily list within the launched coroutine's scope
        ViewModelLauncher.launch(viewModel) {
            // loadUser is called once per entry in list order; an empty list starts a coroutine
            // that loads nothing.
            items.forEach { membership ->
                viewModel.leaderboardUseCase.updateUserStatistic(membership.id, this)
            }
        }
    }
}
