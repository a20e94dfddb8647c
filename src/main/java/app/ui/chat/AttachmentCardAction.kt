/*
 * Composable wrapper that calls DiscussOrderButton.Show with its stored arguments, adjusting only
 * flags.
 */
package app.ui.chat

import androidx.compose.runtime.Composable
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier

class AttachmentCardAction(
    private val value: Int,
    private val flags: Int,
    private val defaultFlags: Int,
    private val modifier: Modifier,
    private val onAction: () -> Unit,
) {

    @Composable
    operator fun invoke() {
        // flags or 1 sets the lowest bit before updateChangedFlags, so flags 6 becomes 7 while 7
        // stays 7.
        DiscussOrderButton.Show(
            value = value,
            flags = updateChangedFlags(flags or 1),
            defaultFlags = defaultFlags,
            modifier = modifier,
            onAction = onAction,
        )
    }
}
