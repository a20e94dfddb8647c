package app.wallet

import androidx.compose.runtime.Composable
import app.toolbar.ToolbarFactory

/** The wallet's toolbar (written from WalletFragment's call): [title] with a close button; [onRetry] has no button on it (guess). */
@Composable
fun WalletToolbarContent(onRetry: () -> Unit, title: String, onClose: () -> Unit) =
    ToolbarFactory.isShowCloseToolbar(onCloseClicked = onClose, title = title)
