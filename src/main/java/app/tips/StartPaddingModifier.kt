/*
 * Reusable modifier transform that adds 10dp start padding to whatever Modifier it is given.
 */
package app.tips

import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

internal object StartPaddingModifier : (Modifier) -> Modifier {
    override fun invoke(it: Modifier): Modifier {
        return it.padding(start = 10.dp)
    }
}
