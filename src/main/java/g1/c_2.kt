// The scrambled name compiled-form code gives the modifiers background and padding (their Kt facades), sizes in dp.
package g1

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.dp

object c_2 {
    /** background(color, shape). */
    fun A(modifier: Modifier, color: Color, shape: Shape): Modifier = modifier.background(color, shape)

    /** padding(all). */
    fun X(modifier: Modifier, all: Float): Modifier = modifier.padding(all.dp)

    /** padding(start, top, end, bottom), the ones [defaults] marks (bits 0..3) left at 0. */
    fun b0(modifier: Modifier, start: Float, top: Float, end: Float, bottom: Float, defaults: Int): Modifier =
        modifier.padding(start.dp, top.dp, end.dp, bottom.dp)
}
