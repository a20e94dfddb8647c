/*
 * Supplies a Modifier transform that fixes the incoming modifier's height at 10dp.
 */
package app.gamification.ui

import androidx.compose.foundation.layout.height
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

class FixedSizeLambda : (Modifier) -> Modifier {
    override fun invoke(ifElse: Modifier): Modifier = ifElse.height(10.dp)
}
