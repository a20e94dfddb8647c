/*
 * Lays out one user row with a 40dp clipped avatar, a column holding the name and an optional
 * second line, and a trailing slot supplied by the caller. The column takes the remaining width by
 * weight, so the slot keeps its own size at the right end.
 */
package app.ui.usercard

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import api.model.UserProfile
import app.design.ColorPalette
import app.design.Dimensions
import app.image2.Avatar
import app.image2.ImagePlaceholder
import app.text.showIconLabel

@Composable
fun UserDetails(user: UserProfile, button: @Composable RowScope.() -> Unit) {
    Row(modifier = Modifier.fillMaxWidth()) {
        // The avatar's model is user.phone, with null turned into an empty string, and an avatar
        // placeholder is passed alongside.
        Avatar(
            model = user.phone.orEmpty(),
            placeholder = ImagePlaceholder.AvatarPlaceholder(),
            modifier = Modifier
                .size(40.dp)
                .clip(Dimensions.avatarShape)
                .align(Alignment.CenterVertically)
        )

        Column(
            modifier = Modifier
                .padding(
                    start = 12.dp,
                    end = 20.dp
                )
                .align(Alignment.CenterVertically)
                .weight(1.0f, fill = true)
        ) {
            // The name is drawn in white on one line, and the verified flag takes user.isBlocked.
            showIconLabel(
                text = user.name.orEmpty(),
                fontSize = 16.sp,
                color = Color.White,
                verified = user.isBlocked,
                maxLines = 1,
                fontWeight = FontWeight.Medium,
            )

            // The second line appears only when user.url is non-null; otherwise the column holds
            // just the name.
            user.url?.let {
                Text(
                    text = it,
                    color = ColorPalette.secondaryText,
                    fontSize = 13.sp,
                )
            }
        }
        // The slot runs inside this Row's scope, so modifiers such as align used in the slot act
        // on this row.
        button()
    }
}
