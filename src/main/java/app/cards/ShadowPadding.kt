/*
 * Provides a modifier that draws a 4dp shadow, then insets content 16dp horizontally.
 */
package app.cards

import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.unit.dp

val ShadowPadding: Modifier.() -> Modifier = {
    shadow(4.dp)
        .padding(horizontal = 16.dp)
}
