/*
 * Shows the answer-on-request tip card anchored at top center with 30 dp of top padding. The
 * wrapped callback runs when the card's hide control is clicked.
 */
package app.ui.chat

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.anchor.AnchorPosition
import app.tips.TipCard
import tips.Tip

class TopCenterContent(private val content: () -> Unit) {
    @Composable
    operator fun invoke() {
        TipCard(tipType = Tip.AnswerOnRequestTip,
            onHideClick = content,
            anchorPosition = AnchorPosition.TopCenter,
            modifier = Modifier.padding(top = 30.dp))
    }
}
