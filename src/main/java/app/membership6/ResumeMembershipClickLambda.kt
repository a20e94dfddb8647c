/*
 * Handles a tap on the resume button by checking the balance against the membership price. On that
 * result, checkBalance either submits the membership change or starts a balance top-up.
 */
package app.membership6

import app.feed2.BalanceTopUpClickHandler
import app.feed2.checkBalance
import app.ui.state.ActiveState

class ResumeMembershipClickLambda(
    private val viewModel: MembershipFragment
) : (ActiveState) -> Unit {

    override fun invoke(activeState: ActiveState) {
        // The membership price is passed as currentBalance. The ActiveState argument is ignored.
        checkBalance(
            viewModel = viewModel,
            currentBalance = viewModel.membershipViewModel.state.membership.price,
            changeMembership = SubmitMembershipChange(viewModel),
            balanceTopUp = BalanceTopUpClickHandler(viewModel)
        )
    }

}
