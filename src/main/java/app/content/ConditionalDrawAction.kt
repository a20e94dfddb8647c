/*
 * Draw callback that draws the wrapped content only while the visible flag is true, and draws
 * nothing otherwise.
 */
package app.content

import androidx.compose.runtime.MutableState
import androidx.compose.ui.graphics.drawscope.ContentDrawScope

class ConditionalDrawAction(
    val visible: MutableState<Boolean>
) : (ContentDrawScope) -> Unit {
    override fun invoke(scope: ContentDrawScope) {
        if (visible.value) scope.drawContent()
    }
}
