/*
 * Holds a modifier and click callback so the feedback row can be drawn later through a no-argument
 * composable call.
 */
package app.help2

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

class FeedbackRowLambda(
    private val modifier: Modifier,
    private val onClick: () -> Unit
) {
    @Composable
    operator fun invoke() {
        FeedbackRow.showFeedbackRow(modifier, onClick)
    }
}
