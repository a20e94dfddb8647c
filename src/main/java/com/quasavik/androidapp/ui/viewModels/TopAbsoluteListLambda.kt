/*
 * For a list of members, launches one block on the view model and, inside it, asks the leaderboard
 * use case to update each member's statistic in list order, passing the block's receiver with each
 * id.
 */
package com.quasavik.androidapp.ui.viewModels

import app.membership.MembershipUser
import app.viewmodel.ViewModelLauncher

class TopAbsoluteListLambda(val viewModel: LeaderboardViewModel) :Function1<List<MembershipUser>, kotlin.Unit> {

    override fun invoke(items: List<MembershipUser>) {
        ViewModelLauncher.launch(viewModel) {
            items.forEach { membership ->
                viewModel.leaderboardUseCase.updateUserStatistic(membership.id, this)
            }
        }
    }
}
