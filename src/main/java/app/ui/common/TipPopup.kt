package app.ui.common

import androidx.compose.runtime.Composable
import app.ui.chat.TopCenterContent

/** The request card's answer-on-request tip, closed by [onClose]. */
@Composable
fun TipPopup(onClose: () -> Unit) = TopCenterContent(onClose)()
