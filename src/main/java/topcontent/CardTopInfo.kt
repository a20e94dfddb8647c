/*
 * Describes the icon, text, colour and font weight shown in a card's top info block. Two variants
 * fill the base constructor: one for members-only cards, which takes its icon from the given
 * visibility, and one for a ranking place.
 */
package topcontent

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import com.quasavik.androidapp.R
import app.design.ColorPalette.colorRed
import app.design.ColorPalette.colorWhite
import app.resources.StringResource
import membership5.CardVisibility

abstract class CardTopInfo(
    val icon: Int?,
    val text: StringResource,
    val color: Color,
    val textStyle: FontWeight,
) {
    class MembershipInfo(membershipBelongsTo: CardVisibility) : CardTopInfo(
        icon = membershipBelongsTo.iconRes,
        text = StringResource.fromRes(R.string.only_for_members),
        color = colorRed, textStyle = FontWeight.SemiBold
    )

    /**
     * Places 1 to 3 get their own icon and an ordinal label; any other place has no icon and its
     * plain number, so place 5 yields the argument "5".
     */
    data class PlaceWithImage(val place: Int): CardTopInfo(
        icon = when (place) {
            1 -> R.drawable.ic_crown
            2 -> R.drawable.ic_top_content_second
            3 -> R.drawable.ic_top_content_third
            else -> null
        },
        text = StringResource.fromRes(
            resId = R.string.place,
            args = arrayOf(
                when (place) {
                    1 -> "1st"
                    2 -> "2nd"
                    3 -> "3rd"
                    else -> "$place"
                }
            )
        ),
        color = colorWhite,
        textStyle = FontWeight.Bold
    )

    companion object {
        const val NoPlaceIndex = 0
    }
}
