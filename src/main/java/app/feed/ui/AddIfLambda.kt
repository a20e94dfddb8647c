/*
 * Applies placeholder(true, RectangleShape) to any modifier passed in, packaged as a reusable
 * modifier function.
 */
package app.feed.ui

import androidx.compose.ui.Modifier
import app.ui.loading.placeholder

object AddIfLambda : (Modifier) -> Modifier {
    override fun invoke(mod: Modifier): Modifier =
        mod.placeholder(true, androidx.compose.ui.graphics.RectangleShape)
}
