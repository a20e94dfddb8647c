/*
 * Renders one row of a ranked user list as a clickable card. ShowHeader draws the header with a
 * count badge layered over it, and a column beside it holds the user's name and a stats line.
 * ProfileStats passes index and userData.avatarUrl down to ShowHeader, which passes the count on
 * to CountBadge. The stats line depends on stats: its hidden state picks between the stats text
 * and a placeholder, and stats.text builds the figure from the selected period and tab.
 */
package app.profile4

import account.ui.Header
import account.ui.ProfileMode
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.badge.VerifiedBadge
import app.topcontent.TopContentPeriod
import app.creators.TopUsersTab
import app.design.ColorPalette
import app.design.Dimensions
import app.ui.loading.thenIf as addIf
import app.ui.loading.placeholder as loadingPlaceholder
import app.profile4.ProfileStatsLambda
import api.model.UserProfile

/**
 * Callers pass selectedTab and selectedPeriod as State holders rather than values, and this
 * function never reads them itself; it only hands them to stats.text.
 */
@Composable
fun ProfileStats(
    modifier: Modifier,
    onItemClick: () -> Unit,
    index: Int,
    userData: UserProfile,
    selectedTab: State<TopUsersTab>,
    stats: ProfileStatsLambda,
    selectedPeriod: State<TopContentPeriod>
) {

    // Modifier order matters here. Background and clip come before clickable, so the press
    // feedback stays inside the card shape. Padding comes last, so the whole 72dp card, padding
    // included, takes taps. With 16dp padding on each side, the content height is 72 − 32 = 40dp,
    // which matches the 40dp header.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .height(72.dp)
            .background(ColorPalette.colorCardBackground, Dimensions.cardShape)
            .clip(Dimensions.cardShape)
            .clickable { onItemClick() }
            .padding(16.dp),
        horizontalArrangement = Arrangement.spacedBy(12.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The list index is shown as the badge number, and the header receives avatarUrl as its
        // text parameter.
        ShowHeader(
            modifier = Modifier,
            count = index,
            text = userData.avatarUrl
        )

        Column(
            modifier = Modifier.align(Alignment.CenterVertically),
            verticalArrangement = Arrangement.spacedBy(4.dp)
        ) {
            Row(
                horizontalArrangement = Arrangement.spacedBy(4.dp),
                verticalAlignment = Alignment.CenterVertically
            )
            {
                // orEmpty turns a null name into an empty string, and the single line with
                // ellipsis keeps a long name from growing the fixed-height card.
                Text(
                    text = userData.name.orEmpty(),
                    color = Color.Unspecified,
                    fontSize = 14.sp,
                    fontWeight = FontWeight.Normal,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1
                )
                // The badge is drawn after the name only when userData.isBlocked is true.
                if (userData.isBlocked) {
                    VerifiedBadge(modifier = Modifier)
                }
            }

            Row(
                // While the stats are hidden, the row shows a fixed-size placeholder instead
                modifier = Modifier.addIf(stats.hidden.value) {
                    width(70.dp)
                        .height(18.dp)
                        .loadingPlaceholder(true, Dimensions.placeholderShape)
                },
                horizontalArrangement = Arrangement.spacedBy(5.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // This is the modifier's condition inverted, so the stats text and the placeholder
                // are never shown together.
                if (!stats.hidden.value) {
                    Text(
                        text = stats.text(selectedPeriod, selectedTab),
                        color = Color.Unspecified,
                        fontSize = 14.sp,
                        fontWeight = FontWeight.Normal,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1
                    )

                    // The label's text and color stay fixed whatever tab or period is selected.
                    Text(
                        text = "total likes",
                        modifier = Modifier,
                        color = ColorPalette.colorRed,
                        fontSize = 13.sp,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1
                    )
                }
            }
        }
    }
}

/**
 * Draws count centered in a square of side size, using Dimensions.unboundedSize as its shape. The
 * digit is indigo when count is 1 and white for any other value, such as 0 or 2.
 */
@Composable
fun CountBadge(size: Dp, count: Int, color: Color, modifier: Modifier) {
    Box(
        modifier = modifier
            .size(size)
            .background(color, Dimensions.unboundedSize)
            .clip(Dimensions.unboundedSize)
    ) {
        Text(
            text = count.toString(),
            modifier = Modifier.align(Alignment.Center),
            color = if (count == 1) ColorPalette.colorIndigo else ColorPalette.colorWhite,
            fontSize = 14.sp,
            fontWeight = FontWeight.Normal,
            overflow = TextOverflow.Ellipsis
        )
    }
}

@Composable
fun ShowHeader(modifier: Modifier, count: Int, text: String? = null) {
    Box(modifier = modifier) {
        val size = 40.dp
        Header(
            mode = ProfileMode.SHOWN,
            size = size,
            header = text,
        )
        // The padding is applied before the badge's own size, so the badge spans x = 28dp to 68dp
        // inside the Box and overlaps the 40dp header by 12dp. The Box draws it after the header,
        // so it sits on top.
        CountBadge(
            size = size,
            count = count,
            color = ColorPalette.colorCyan,
            modifier = Modifier.padding(start = 28.dp)
        )
    }
}
