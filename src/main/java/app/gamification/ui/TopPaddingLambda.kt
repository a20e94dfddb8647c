/*
 * Supplies a Modifier transform that appends 8dp of top padding to the incoming modifier.
 */
package app.gamification.ui

import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

class TopPaddingLambda : (Modifier) -> Modifier {
    override fun invoke(addIf: Modifier): Modifier = addIf.padding(top = 8.dp)
}
