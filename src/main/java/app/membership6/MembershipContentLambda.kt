/*
 * Chooses which single action button the membership screen shows, based on the step and change in
 * membershipViewModel.state. It reads that state on each composition. It wraps the chosen button
 * in the app's ButtonContainer, and the container's ColumnScope is forwarded to the button lambda.
 */
package app.membership6

import androidx.compose.runtime.Composable
import app.content.ButtonContainer as AppButtonContainer

class MembershipContentLambda(
    private val viewModel: MembershipFragment
) {

    @Composable
    operator fun invoke() {
        viewModel.apply {
            // Step 2 offers cancelling, step 3 offers resuming, both only without a pending change
            when {
                // Step 1 draws nothing. Any step other than 2 or 3, and steps 2 or 3 with a
                // non-null change, also fall through the when without drawing, because it has no
                // else branch.
                membershipViewModel.state.step == 1 -> {}
                membershipViewModel.state.step == 2 && membershipViewModel.state.change == null -> {
                    AppButtonContainer(
                        content = { CancelMembershipButtonLambda(this@MembershipContentLambda.viewModel)(this) }
                    )
                }

                membershipViewModel.state.step == 3 && membershipViewModel.state.change == null -> {
                    AppButtonContainer(
                        content = { ResumeMembershipButtonLambda(this@MembershipContentLambda.viewModel)(this) }
                    )
                }
            }
        }
    }

}
