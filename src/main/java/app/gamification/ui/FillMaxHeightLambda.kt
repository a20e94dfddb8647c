/*
 * Supplies a Modifier transform that makes the incoming modifier fill maximum height.
 */
package app.gamification.ui

import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.ui.Modifier

class FillMaxHeightLambda : (Modifier) -> Modifier {
    override fun invoke(ifElse: Modifier): Modifier = ifElse.fillMaxHeight()
}
