package exoplayer

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.sp
import app.design.ColorPalette

sealed class Style {
    /**
     * A plain class, not a data class, so specs with equal fields are still unequal. Defaults are
     * indigo, 17 sp, no font weight.
     */
    class StyleSpec(
        val color: Color = ColorPalette.colorIndigo,
        val fontSize: TextUnit = 17.sp,
        val fontWeight: FontWeight? = null,
    ) : Style() {
        /** Text sizes of the small fixed-size buttons (the NFT price row's buy button): white, 13 sp. */
        object Size {
            val Small = StyleSpec(color = ColorPalette.colorWhite, fontSize = 13.sp)
        }

        companion object {
            /** A spec with the given fields, white 17 sp by default, for the filled buttons its callers draw (ButtonTextStyle.Custom(...)). */
            fun Custom(
                color: Color = ColorPalette.colorWhite,
                fontSize: TextUnit = 17.sp,
                fontWeight: FontWeight? = null,
            ) = StyleSpec(color, fontSize, fontWeight)

            val Default = StyleSpec(
                color = ColorPalette.colorWhite,
                fontSize = 17.sp
            )

            val Light = StyleSpec(
                color = ColorPalette.colorWhite,
                fontSize = 13.sp
            )

            /**
             * Holds the same values as Light.
             */
            val Regular = StyleSpec(
                color = ColorPalette.colorWhite,
                fontSize = 13.sp
            )

            /**
             * Keeps the indigo default and changes only the size, to 13 sp.
             */
            val Bold = StyleSpec(
                fontSize = 13.sp
            )

            val Zero = StyleSpec()

            /**
             * Holds the same values as Default.
             */
            val Transparent = StyleSpec(
                color = ColorPalette.colorWhite
            )

            val Shadowed = StyleSpec(
                fontSize = 15.sp,
                fontWeight = FontWeight.SemiBold
            )
        }
    }
}
