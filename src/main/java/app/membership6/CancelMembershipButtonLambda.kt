package app.membership6

import androidx.compose.runtime.Composable
import app.content.Button
import app.resources.StringResource
import app.ui.state.ButtonConfig
import com.quasavik.androidapp.R
import w.s_2

/**
 * Dismiss-styled button; the click is handed to ShowCheckoutAction with this fragment.
 */
class CancelMembershipButtonLambda(
    private val viewModel: MembershipFragment
) {

    @Composable
    operator fun invoke(scope: s_2) {
        Button(
            config = ButtonConfig.StyledButtonConfig.DismissFilledButtonConfig,
            text = StringResource.of(R.string.cancel_membership),
            onClick = ShowCheckoutAction(viewModel)
        )
    }

}
