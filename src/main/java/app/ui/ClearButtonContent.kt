package app.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

// Recomposes the close button with the arguments it was first called with.
internal class ClearButtonContent(
    private val modifier: Modifier = Modifier,
    private val onClose: () -> Unit,
) {

    /**
     * The stored modifier and onClose are forwarded unchanged on every call.
     */
    @Composable
    operator fun invoke() {
        ClearButton(
            modifier = modifier,
            onClose = onClose,
        )
    }
}
