package bottomsheet

import androidx.compose.runtime.Composable
import app.creator.ui.PaymentCodeContent
import app.share.SocialNetworkType

/** The bind-code sheet's content (PaymentCodeContent): copy hands on the code, continue hands on the code too. */
@Composable
fun SheetTextField(
    network: SocialNetworkType,
    code: String,
    onCopyClick: (String) -> Unit,
    onContinueClick: (String) -> Unit,
) {
    PaymentCodeContent(code, network, onCopyClick, onSendCodeClick = { onContinueClick(code) })
}
