/*
 * Same steps as LeaderboardCreatorsDispatchJob: updateUserStatistic for each user's id, in list
 * order, with the given scope; an empty list does nothing.
 */
package com.quasavik.androidapp.ui.viewModels

import kotlinx.coroutines.CoroutineScope
import app.membership.MembershipUser

class LeaderboardDailyCreatorsDispatchJob(
    val items: List<MembershipUser>,
    val viewModel: LeaderboardViewModel
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        for (item in items) {
            viewModel.leaderboardUseCase.updateUserStatistic(item.id, scope)
        }
    }
}
