/*
 * Renders a tappable user card for report lists: the user's card, their name and a row of chips,
 * one per communication type with its icon and value. ReportUserItem builds the card and passes
 * the user to the click callback. ReportReasonList builds the chip row from the user's
 * communication data.
 */
package ui.reportlist

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.ui.TintedIcon
import app.user.UserResponse
import usercard.UserCard as showUserCard
import app.design.Dimensions as AppShapes
import app.design.ColorPalette

@Composable
fun ReportReasonList(
    user: UserResponse,
    modifier: Modifier
) {
    Row(modifier = modifier, horizontalArrangement = Arrangement.spacedBy(8.dp)) {
        // Chips appear in the order of the returned list, and an empty list leaves the row blank.
        user.getCommunicationTypesAndData().forEach {
            val typeData = it.type
            val data = it.data
            // One chip per communication type the user offers
            Row(
                modifier = Modifier
                    .background(ColorPalette.chipBackground, AppShapes.chip)
                    .padding(8.dp),
                horizontalArrangement = Arrangement.spacedBy(8.dp)
            ) {
                TintedIcon(
                    typeData.iconRes,
                    ColorPalette.colorWhite,
                    Modifier.size(12.dp).align(Alignment.CenterVertically)
                )
                // The chip label is the text of the value, shown with no line limit.
                Text(
                    text = data.getValue().getText(),
                    modifier = Modifier.align(Alignment.CenterVertically),
                    color = ColorPalette.colorWhite,
                    fontSize = 13.sp,
                    fontWeight = FontWeight.Medium
                )
            }
        }
    }
}

@Composable
fun ReportUserItem(
    user: UserResponse,
    modifier: Modifier = Modifier,
    onItemClick: ((UserResponse) -> Unit)
) {
    // clip comes before clickable, so press feedback stays inside the card shape. padding comes
    // last, so the whole padded area is both clickable and tinted.
    Column(
        modifier = modifier
            .clip(AppShapes.card)
            .clickable { onItemClick(user) }
            .fillMaxWidth()
            .background(ColorPalette.cardBackground, AppShapes.card)
            .padding(16.dp)
    ) {
        showUserCard(user)

        // A null name renders as an empty line, and a long name is cut to three lines ending in an
        // ellipsis.
        Text(
            text = user.getInfo().getName() ?: "",
            modifier = Modifier.padding(top = 16.dp),
            color = ColorPalette.colorWhite,
            fontSize = 13.sp,
            overflow = TextOverflow.Ellipsis,
            maxLines = 3,
        )

        ReportReasonList(user, Modifier.padding(top = 16.dp))
    }
}
