/*
 * Defines the send button states, each with container and content colors and an enabled flag. A
 * selector picks one of them from a price count and whether there is input.
 */
package app.chat5

import androidx.compose.ui.graphics.Color
import app.design.ColorPalette

enum class SendState(
    val containerColor: Color,
    val contentColor: Color,
    val enabled: Boolean
) {
    NOT_AVAILABLE_TO_SEND(
        ColorPalette.colorGreen,
        ColorPalette.colorAmber,
        false
    ),
    SEND_LOADING(
        ColorPalette.colorGreen,
        ColorPalette.colorAmber,
        false
    ),
    PAY_FOR_SEND(
        ColorPalette.colorGreen,
        ColorPalette.colorIvory,
        true,
    ),
    SEND_FOR_FREE(
        ColorPalette.colorWhite,
        ColorPalette.colorLightBlue,
        true,
    );

    companion object FACTORY {
        val DEFAULT = NOT_AVAILABLE_TO_SEND

        // A positive count means sending has to be paid for.
        fun select(count: Int?, hasData: Boolean) = if (hasData) {
            // For example, a count of 3 gives PAY_FOR_SEND, while 0, a negative count or null
            // gives SEND_FOR_FREE; select never returns SEND_LOADING.
            if (count != null && count > 0) PAY_FOR_SEND else SEND_FOR_FREE
        } else {
            // Without input, the count is ignored.
            DEFAULT
        }
    }
}
