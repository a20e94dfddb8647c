/*
 * Wraps each received user list in a LeaderboardCreatorsDispatchJob and passes that job to the
 * view model's launch.
 */
package com.quasavik.androidapp.ui.viewModels

import base.launch
import app.membership.MembershipUser

class LeaderboardCreatorsLambda(
    val viewModel: LeaderboardViewModel
) : (List<MembershipUser>) -> Unit {

    override fun invoke(items: List<MembershipUser>) {
        viewModel.launch(LeaderboardCreatorsDispatchJob(items, viewModel))
    }
}
