/*
 * Draws one tappable list row for a ConnectionResponse. An avatar sits on the left, and beside it
 * a column holds the user's name with an optional amount on the first line and the stats details
 * as label/value pairs on the second. The only interaction is a whole-row click, which is
 * forwarded to onClick.
 */
package app.items

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.connections2.ConnectionResponse
import app.design.ColorPalette
import app.design.Dimensions
import app.image2.Avatar
import app.image2.ImagePlaceholder
import app.text.StyledText
import app.text.UserNameText
import app.ui.amount.AmountText

@Composable
fun ItemRow(item: ConnectionResponse, onClick: () -> Unit, modifier: Modifier = Modifier) {
    val shape = Dimensions.RadiusSmall
    // Background and clip use the same shape before clickable, so the click ripple stays inside
    // the rounded corners; padding comes after clickable, so the 12dp inset is still part of the
    // tap area.
    Row(
        modifier = modifier
            .background(ColorPalette.colorIndigo, shape)
            .clip(shape)
            .clickable { onClick() }
            .padding(12.dp)
            .fillMaxWidth()
    ) {
        // A missing avatar URL becomes an empty string, so Avatar gets a non-null value alongside
        // the placeholder.
        Avatar(
            item.user.avatarUrl.orEmpty(),
            ImagePlaceholder.AvatarPlaceholder(),
            Modifier
                .size(40.dp)
                .align(Alignment.CenterVertically)
                .clip(Dimensions.spacing12)
        )
        Column(
            modifier = Modifier
                .padding(start = 16.dp)
                .fillMaxWidth()
                .align(Alignment.CenterVertically)
        ) {
            Row {
                // Weight 1f gives the name all the width the amount leaves free, which keeps the
                // amount at the row's end.
                UserNameText(
                    item.user.name,
                    14.sp,
                    ColorPalette.colorTextPrimary,
                    item.user.verify,
                    1,
                    Modifier.weight(1f),
                    fontWeight = FontWeight.SemiBold
                )
                // Any nonzero amount is shown, including a negative one; zero leaves the name
                // alone in the row.
                if (item.stats.amount != 0) {
                    AmountText(item.stats.amount, Modifier)
                }
            }
            val details = item.stats.details()
            Row(
                modifier = Modifier.padding(top = 2.dp),
                horizontalArrangement = Arrangement.spacedBy(12.dp)
            ) {
                // Each pair shows its first value in bold and its second value 4dp after it, with
                // 12dp between pairs; an empty details list leaves this line empty.
                for (pair in details) {
                    Row {
                        StyledText(pair.first, ColorPalette.colorGray, 13.sp, fontWeight = FontWeight.Bold)
                        StyledText(
                            pair.second,
                            ColorPalette.colorGray,
                            13.sp,
                            modifier = Modifier.padding(start = 4.dp)
                        )
                    }
                }
            }
        }
    }
}
