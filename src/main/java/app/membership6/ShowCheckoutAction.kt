/*
 * Opens a payment bottom sheet for the fragment's tier when invoked; the ActiveState argument is
 * not used. The sheet's MembershipLoader gets the fragment, the tier id and the plan's creatorId
 * as the creator username.
 */
package app.membership6

import app.feed2.showDialogSafely
import bottomsheet.ComposeBottomSheet
import bottomsheet.SheetItem
import membership.MembershipLoader
import app.ui.state.ActiveState

class ShowCheckoutAction(
    private val fragment: MembershipFragment
): (ActiveState) -> Unit {
    override fun invoke(it: ActiveState) {
        val tierId = fragment.tier.id
        val creatorUsername = fragment.tier.plan.creatorId
        // The sheet is shown through showDialogSafely, with no dismiss callback.
        fragment.showDialogSafely(
            ComposeBottomSheet(
                sheetType = SheetItem.PaymentSheet(
                    paymentInfoLoader = MembershipLoader(
                        fragment,
                        tierId,
                        creatorUsername
                    )
                ),
                onDismissed = null
            )
        )
    }
}
