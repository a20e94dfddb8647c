/*
 * Menu actions for the profile sheet. Each pairs a label string resource with a tint that defaults
 * to white, and Block and Report use the destructive color. Declaration order sets the order of
 * the sheet's rows.
 */
package app.profile.menu

import androidx.annotation.StringRes
import com.quasavik.androidapp.R
import app.design.ColorPalette
import androidx.compose.ui.graphics.Color

enum class ProfileAction(
    @StringRes val labelRes: Int,
    val tint: Color = ColorPalette.colorWhite,
) {
    ShareProfile(
        labelRes = R.string.share_profile,
    ),
    Block(
        labelRes = R.string.block,
        tint = ColorPalette.Destructive,
    ),
    Report(
        labelRes = R.string.report,
        tint = ColorPalette.Destructive,
    ),
    ;

    /** The actions under the names the profile screen's sheet handler (app.profile3.ActionTypeHandler) reads them by. */
    companion object {
        val BUY_REQUEST = ShareProfile
        val CHANGE_USER_STATE = Block
        val REPORT = Report
    }
}
