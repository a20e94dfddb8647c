/*
 * Lists the states of one withdrawal requirement, each paired with the status icon and text color
 * that ProgressStatus draws.
 */
package app.wallet.withdrawal

import androidx.annotation.DrawableRes
import androidx.compose.ui.graphics.Color
import app.design.ColorPalette
import com.quasavik.androidapp.R

enum class ProgressState(@DrawableRes val iconRes: Int?, val color: Color) {
    /**
     * No icon, so ProgressStatus draws only its text.
     */
    Loading(null, ColorPalette.colorRed),
    NotDone(R.drawable.ic_withdrawal_progress_not_done, ColorPalette.colorRed),
    OnReview(R.drawable.ic_withdrawal_progress_review, ColorPalette.colorRed),
    Done(R.drawable.ic_withdrawal_progress_done, ColorPalette.colorWhite)
}
