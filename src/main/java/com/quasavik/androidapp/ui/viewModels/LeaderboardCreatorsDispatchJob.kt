/*
 * Suspend job that calls updateUserStatistic with each user's id, in list order, passing on its
 * own scope; an empty list does nothing.
 */
package com.quasavik.androidapp.ui.viewModels

import kotlinx.coroutines.CoroutineScope
import app.membership.MembershipUser

class LeaderboardCreatorsDispatchJob(
    val items: List<MembershipUser>,
    val viewModel: LeaderboardViewModel
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        for (item in items) {
            viewModel.leaderboardUseCase.updateUserStatistic(item.id, scope)
        }
    }
}
