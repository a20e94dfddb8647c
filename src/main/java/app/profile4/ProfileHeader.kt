/*
 * Draws one fixed-height, clickable column for a ranked top user, where variant is both the layout
 * switch and the number shown in the badge. Variant 1 gets a wider column, a larger avatar, a
 * decorative image and a rose badge, and every other value uses the smaller layout. When user is
 * null, only the weighted spacer is drawn, so the column keeps its size and click handler but
 * shows nothing. The likes pill reads stats.isLoading and the selected period and tab, and shows a
 * placeholder until loading ends.
 */
package app.profile4

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.avatar.AvatarState
import app.avatar.UserAvatar
import app.creators.TopUsersTab
import app.design.ColorPalette
import app.design.Dimensions
import app.membership.MembershipUser
import app.stats.UserStats
import app.topcontent.TopContentPeriod
import app.ui.loading.thenIf as addIf
import app.ui.loading.clickableWithRipple
import app.ui.loading.placeholder
import com.quasavik.androidapp.R

@Composable
fun ProfileHeader(
    user: MembershipUser?,
    variant: Int,
    selectedTab: State<TopUsersTab>,
    stats: UserStats,
    selectedPeriod: State<TopContentPeriod>,
    onUserClick: () -> Unit
) {
    // The height is 216dp for every variant; the width is 111dp for variant 1 and 104dp otherwise.
    Column(
        modifier = Modifier
            .height(216.dp)
            .width(if (variant == 1) 111.dp else 104.dp)
            .clickableWithRipple { onUserClick() },
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The spacer takes all the height the content below leaves over, which bottom-aligns that
        // content inside the 216dp column.
        Spacer(Modifier.weight(1f))
        if (user != null) {
            Box {
                // Variant 1 draws an 88dp avatar with 26dp top and 16dp bottom padding, and other
                // variants draw a 72dp avatar with 12dp bottom padding. The bottom padding lets
                // the bottom-centered badge sit partly below the avatar's edge.
                UserAvatar(
                    AvatarState.SHOWN,
                    Modifier
                        .align(Alignment.Center)
                        .padding(bottom = if (variant == 1) 16.dp else 12.dp)
                        .addIf(variant == 1) { padding(top = 26.dp) },
                    if (variant == 1) 88.dp else 72.dp,
                    url = user.avatarUrl
                )
                // The first place gets an extra decoration over the avatar
                if (variant == 1) {
                    Image(
                        painterResource(R.drawable.image_top_one_creators),
                        contentDescription = null,
                        modifier = Modifier.padding(bottom = 16.dp)
                    )
                }
                // The badge is declared last in the Box, so it draws above both the avatar and the
                // decoration.
                CountBadge(
                    size = if (variant != 1) 26.dp else 32.dp,
                    count = variant,
                    color = if (variant == 1) ColorPalette.colorRose else ColorPalette.colorMist,
                    modifier = Modifier.align(Alignment.BottomCenter)
                )
            }
            // Builds two lines: the capitalized first name, a newline, then the capitalized last
            // name and a trailing space. A null part becomes empty, so firstName "anna" with no
            // last name gives "Anna\n ".
            Text(
                text = "${user.firstName?.capitalize() ?: ""}\n${
                    if (user.lastName != null) user.lastName?.capitalize() else ""
                } ",
                modifier = Modifier
                    .padding(top = 12.dp)
                    .align(Alignment.CenterHorizontally),
                color = Color.White,
                fontSize = 14.sp,
                fontWeight = FontWeight.SemiBold,
                textAlign = TextAlign.Center,
                overflow = TextOverflow.Ellipsis,
                maxLines = 2
            )
            // The pill is 104dp wide for every variant, so for variant 1 it is narrower than the
            // 111dp column and is centered in it.
            Row(
                modifier = Modifier
                    .padding(top = 8.dp)
                    .width(104.dp)
                    .height(30.dp)
                    .background(ColorPalette.colorIndigo, Dimensions.RadiusMedium)
                    .placeholder(stats.isLoading.value, Dimensions.RadiusMedium),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The texts are skipped while loading, so only the placeholder shows inside the
                // pill.
                if (!stats.isLoading.value) {
                    Text(
                        stats.likesText(selectedPeriod, selectedTab),
                        color = Color.White,
                        fontSize = 14.sp,
                        fontWeight = FontWeight.SemiBold,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1
                    )
                    Text(
                        "likes",
                        Modifier.padding(start = 5.dp),
                        color = ColorPalette.colorGray,
                        fontSize = 13.sp,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1
                    )
                }
            }
        }
    }
}
