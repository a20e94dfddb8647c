/*
 * Shows the create-requests tip card and runs the given action when its hide control is clicked.
 */
package app.request.views

import androidx.compose.runtime.Composable
import app.tips.TipCard
import tips.Tip

@Composable
internal fun TipAnimatedContent(
    onActionClick: () -> Unit
) = TipCard(
    tipType = Tip.CreateRequestsTip,
    onHideClick = onActionClick
)
