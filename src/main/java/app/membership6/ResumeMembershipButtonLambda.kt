/*
 * Draws the resume button for a paused membership. Its label is the resume_membership_for string,
 * formatted with the membership price from the current state. Tapping it runs
 * ResumeMembershipClickLambda.
 */
package app.membership6

import androidx.compose.runtime.Composable
import app.content.Button
import app.resources.StringResource
import com.quasavik.androidapp.R
import androidx.compose.foundation.layout.ColumnScope

class ResumeMembershipButtonLambda(
    private val viewModel: MembershipFragment
) {

    @Composable
    operator fun invoke(scope: ColumnScope) {
        // This uses the Button's default config, while the cancel button uses a dismiss style. The
        // price is read again on each recomposition, so the label follows state changes.
        Button(
            text = StringResource.of(
                R.string.resume_membership_for,
                viewModel.membershipViewModel.state.membership.price
            ),
            onClick = ResumeMembershipClickLambda(viewModel)
        )
    }

}
