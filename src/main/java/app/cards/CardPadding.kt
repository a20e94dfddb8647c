/*
 * Adds 16dp of horizontal padding to the given modifier, usable wherever a Modifier-to-Modifier
 * function is expected.
 */
package app.cards

import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

object CardPadding : (Modifier) -> Modifier {
    override fun invoke(modifier: Modifier): Modifier {
        return modifier.padding(horizontal = 16.dp)
    }
}
