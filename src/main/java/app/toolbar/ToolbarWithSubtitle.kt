package app.toolbar

import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import app.bottomsheet.runComposable

/** MyToolbarWithBackButtonAndDoubleTittles in the compiled form the request screen's header calls (its modifier first). */
object ToolbarWithSubtitle {
    fun MyToolbarWithBackButtonAndDoubleTittles(
        modifier: Modifier, onBackClick: () -> Unit, title: String, titleFontWeight: FontWeight?, subtitle: String,
        subtitleModifier: Modifier?, subtitleColor: Long, content: ComposableLambda,
        composer: Composer, changed: Int, defaults: Int,
    ) = runComposable(composer, 0) {
        Box(modifier) {
            MyToolbarWithBackButtonAndDoubleTittles(onBackClick, title, titleFontWeight, subtitle, subtitleModifier ?: Modifier, content = {
                // Compiled-form content is a ComposableLambda (Compose's own lambda class); it runs with the current composer.
                content.invoke(this, currentComposer, 0)
            })
        }
    }
}
