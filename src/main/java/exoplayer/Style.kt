package exoplayer

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.sp
import app.design.ColorPalette

sealed class Style {
    /**
     * A plain class, not a data class, so specs with equal fields are still unequal. Defaults are
     * indigo, 17 sp, no shadow.
     */
    class StyleSpec(
        val primary: Color = ColorPalette.colorIndigo,
        val secondary: TextUnit = 17.sp,
        val shadow: FontWeight? = null,
    ) : Style() {
        companion object {

            val Default = StyleSpec(
                primary = ColorPalette.colorWhite,
                secondary = 17.sp
            )

            val Light = StyleSpec(
                primary = ColorPalette.colorWhite,
                secondary = 13.sp
            )

            /**
             * Holds the same values as Light.
             */
            val Regular = StyleSpec(
                primary = ColorPalette.colorWhite,
                secondary = 13.sp
            )

            /**
             * Keeps the indigo default and changes only the size, to 13 sp.
             */
            val Bold = StyleSpec(
                secondary = 13.sp
            )

            val Zero = StyleSpec()

            /**
             * Holds the same values as Default.
             */
            val Transparent = StyleSpec(
                primary = ColorPalette.colorWhite
            )

            val Shadowed = StyleSpec(
                secondary = 15.sp,
                shadow = FontWeight.G
            )
        }
    }
}
