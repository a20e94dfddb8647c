/*
 * Lists the display states of a profile row, each fixing the colours, alpha, border, tint and icon
 * used to draw it. The properties below the constants are read-only aliases over the constructor
 * values.
 */
package app.profile.edit

import androidx.annotation.DrawableRes
import androidx.compose.ui.graphics.Color
import com.quasavik.androidapp.R
import app.design.ColorPalette

/**
 * backgroundColor and alpha have defaults, white and fully opaque, and tint may be null.
 */
enum class ProfileStatus(val backgroundColor: Color = ColorPalette.colorWhite,
                         val contentColor: Color,
                         val alpha : Float = 1f,
                         val borderColor : Color,
                         val tint : Color? = null,
                         @DrawableRes val iconRes :Int) {

    ACTIVATED(
        backgroundColor = ColorPalette.colorPink,
        contentColor = ColorPalette.colorLightBlue,
        borderColor = ColorPalette.colorWhite,
        tint = ColorPalette.colorRed,
        iconRes = R.drawable.ic_trash
    ),

    /**
     * This uses the same colours as ACTIVATED, and only the icon differs: an arrow instead of a
     * trash can.
     */
    ACTIVATED_IN_CREATE_REQUEST(
        backgroundColor = ColorPalette.colorPink,
        contentColor = ColorPalette.colorLightBlue,
        borderColor = ColorPalette.colorWhite,
        tint = ColorPalette.colorRed,
        iconRes = R.drawable.ic_arrow_right
    ),

    /**
     * NOT_ACTIVATED and NEED_REBIND share the faded red look, red at alpha 0.1 with an amber tint,
     * and differ only in their icon, plus versus trash.
     */
    NOT_ACTIVATED(
        contentColor = ColorPalette.colorRed,
        backgroundColor = ColorPalette.colorRed,
        alpha = 0.1f,
        borderColor = ColorPalette.colorRed,
        tint = ColorPalette.colorAmber,
        iconRes = R.drawable.ic_plus
    ),

    NEED_REBIND(
        contentColor = ColorPalette.colorRed,
        backgroundColor = ColorPalette.colorRed,
        alpha = 0.1f,
        borderColor = ColorPalette.colorRed,
        tint = ColorPalette.colorAmber,
        iconRes = R.drawable.ic_trash
    );

    companion object;

    /** The row's action button icon, its status circle's colour and alpha (ConnectionCardsKt's names). */
    val actionIcon: Int get() = iconRes
    val circleColor: Color get() = contentColor
    val circleAlpha: Float get() = alpha
}
