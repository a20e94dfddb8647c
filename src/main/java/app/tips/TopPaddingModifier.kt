/*
 * Reusable modifier transform that adds 8dp top padding to the Modifier it receives.
 */
package app.tips

import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

internal object TopPaddingModifier : (Modifier) -> Modifier {
    override fun invoke(it: Modifier): Modifier {
        return it.padding(top = 8.dp)
    }
}
