/*
 * Verification states, each pairing a status code with a display label and a color.
 */
package app.kyc3

import androidx.compose.ui.graphics.Color
import app.design.ColorPalette

enum class KycStatus(
    val code: String,
    val label: String,
    val colorRes: Color
) {
    /**
     * KycStatuses falls back to this state when no code matches.
     */
    NotVerified("", "Not Verified", ColorPalette.colorRose),
    Verified("approved", "Verified", ColorPalette.colorNavy),
    UnderReview("pending", "Under review", ColorPalette.colorRed),
    Rejected("rejected", "Rejected", ColorPalette.colorRose)
}
