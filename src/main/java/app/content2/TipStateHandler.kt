/*
 * Maps container coordinates and a tip height to an integer vertical offset, chosen by the current
 * tip type.
 */
package app.content2

import androidx.compose.runtime.State
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.positionInRoot
import tips.MyProfileTip
import tips.Tip

internal class TipStateHandler(
    private val tipType: State<Tip?>,
) : Function2<LayoutCoordinates, Int, Int> {

    override fun invoke(
        coordinates: LayoutCoordinates,
        tipHeight: Int,
    ): Int =
        (if (tipType.value == MyProfileTip) {
            // For MyProfileTip, a tip of 120 and a container of 300 give 100 + 300 = 400.
            tipHeight / 1.2f + coordinates.size.height
        } else {
            // For other tips, a root y of 500 and a tip of 121 give 500 - 60 = 440.
            coordinates.positionInRoot().y - tipHeight / 2
        })
            .toInt()
}
