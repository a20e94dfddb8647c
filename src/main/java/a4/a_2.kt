package a4

import androidx.compose.ui.graphics.Color

/** Colour constructors the recovered code calls under the scrambled a4.a_2 (androidx.compose.ui.graphics.ColorKt). */
object a_2 {
    /** Color(0xAARRGGBB) from a Long. */
    fun d(argb: Long): Color = Color(argb)

    /** Color(0xAARRGGBB) from an Int. */
    fun b(argb: Int): Color = Color(argb)
}
