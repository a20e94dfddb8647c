package app.payment

import androidx.compose.ui.graphics.Color
import app.design.ColorPalette

/**
 * value must equal the status string exactly, because statusType matches on it.
 */
enum class BalanceHistoryStatus(val value: String, val color: Color) {
    Pending("pending", ColorPalette.colorRed),
    Succeeded("succeeded", ColorPalette.colorNavy),
    Refunded("refunded", ColorPalette.colorRose)
}
