/*
 * Draws the membership screen's dismiss-styled button that shows the cancel-membership text.
 * Tapping it hands control to ShowCheckoutAction, which is built from the same MembershipFragment.
 */
package app.membership6

import androidx.compose.runtime.Composable
import app.content.Button
import app.resources.StringResource
import app.ui.state.ButtonConfig
import com.quasavik.androidapp.R
import androidx.compose.foundation.layout.ColumnScope

class CancelMembershipButtonLambda(
    private val viewModel: MembershipFragment
) {

    @Composable
    operator fun invoke(scope: ColumnScope) {
        // A new ShowCheckoutAction is created on each recomposition. The ColumnScope argument is
        // accepted but never used.
        Button(
            config = ButtonConfig.StyledButtonConfig.DismissFilledButtonConfig,
            text = StringResource.of(R.string.cancel_membership),
            onClick = ShowCheckoutAction(viewModel)
        )
    }

}
