/*
 * Makes a composable area of MediaResponseFragment clickable, so that a tap dismisses the
 * answer-on-request tip.
 */
package app.responses

import app.ui.loading.clickableWithOverlay
import app.ui.loading.clickableWithoutRipple
import androidx.compose.ui.Modifier

/**
 * Добавляет к модификатору обработку нажатия в MediaResponseFragment
 */
class ConditionalAddAction(private val fragment: MediaResponseFragment) : (Modifier) -> Modifier {
    override fun invoke(modifier: Modifier): Modifier {
        // The overlay modifier gets null, and the dismiss action goes on the ripple-free click.
        return modifier.clickableWithOverlay(null).clickableWithoutRipple(TrackDismissAction(fragment))
    }
}
