/*
 * Singleton transform that appends 16dp of bottom padding to the given modifier, for use wherever
 * a Modifier-to-Modifier function is expected.
 */
package app.ui.request

import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

internal object VideoItemPaddingModifier: Function1<Modifier, Modifier> {
    override fun invoke(
        modifier: Modifier
    ): Modifier {
        return modifier.padding(
            bottom = 16.dp
        )
    }
}
