package app.request.views

import androidx.compose.runtime.Composable
import app.tips.TipCard
import app.tips.model.Tips

/**
 * Always shows the createRequestsTip preset and forwards its action click.
 */
@Composable
internal fun ActionButtonContent(
    onActionClick: () -> Unit
) = TipCard(
    tip = Tips.Presets.createRequestsTip,
    onActionClick = onActionClick
)
