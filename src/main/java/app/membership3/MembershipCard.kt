/*
 * Draws one membership row with the avatar, the user name with the membership level beneath it,
 * and the cost at the end. A TextLabelContent element sits in the same Box on top of that row.
 * Level and cost arrive as ready-made strings, so no number formatting happens here.
 */
package app.membership3

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import api.model.UserProfile
import app.design.ColorPalette
import app.membership3.TextLabelContent
import account.ui.ProfileHeader
import account.ui.UserLabelMode
import account.ui.UserName

@Composable
fun renderMembership(
    user: UserProfile,
    membershipLevel: String,
    membershipCost: String,
    modifier: Modifier = Modifier,
) {
    Box(modifier) {
        Row(
            modifier = Modifier.padding(start = 8.dp, top = 8.dp, bottom = 8.dp),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.spacedBy(16.dp)
        ) {
            ProfileHeader(
                id = user.avatarId,
                scale = 32
            )
            // weight(1f) gives the name column all the width left over after the avatar and the
            // price, which keeps the price at the row's end edge.
            Column(Modifier.weight(1f)) {
                UserName(
                    user,
                    fontWeight = FontWeight.Bold,
                    labelMode = UserLabelMode.InName,
                    modifier = Modifier
                )
                Text(
                    text = membershipLevel,
                    color = ColorPalette.colorRose,
                    fontSize = 12.sp,
                    fontWeight = FontWeight.SemiBold)
            }
            // In "$$membershipCost" the first dollar sign is literal and the second starts the
            // template, so a cost of "9.99" shows as "$9.99".
            Text(
                text = "$$membershipCost",
                color = ColorPalette.colorWhite,
                fontSize = 14.sp,
                fontWeight = FontWeight.Bold)
        }
        // As a direct child of the Box, this draws over the Row rather than after it, pinned by
        // align to the bottom centre.
        TextLabelContent(
            0f,
            0f,
            48,
            12,
            ColorPalette.colorIndigo,
            Modifier.align(Alignment.BottomCenter)
        )
    }
}
