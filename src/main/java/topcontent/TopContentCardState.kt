/*
 * Holds the background colour, request-label flag and optional info block for a card's top row.
 */
package topcontent

import androidx.compose.ui.graphics.Color

data class RequestCardTopInfoTypeViews(
    val backgroundColor: Color,
    val isShowOnDemand: Boolean,
    val secondText: CardTopInfo?,
)
