package app.membership

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import api.model.UserProfile
import app.design.ColorPalette
import app.user.UserResponse
import app.userstatus.UserStats

// ProfileFollowers' reads of the profile it is given (a UserResponse, the loaded profile).

/** The user's stats (followers, following). */
val UserProfile.userStats get() = (this as UserResponse).stats
val UserStats.countFollowers get() = followers
val UserStats.countFollowing get() = following
/** Whether the profile is the viewer's own ([UserResponse.isMe]). */
val UserProfile.isOwnProfile get() = (this as UserResponse).isMe
/** Guess: the user's level is their rating ([UserResponse.rating]). */
val UserProfile.level get() = (this as UserResponse).rating

/** The user's level, as the stats row starts. */
@Composable
fun ProfileLevel(level: Int, modifier: Modifier = Modifier) {
    Text(text = "Lv $level", modifier = modifier, color = ColorPalette.colorGray, fontSize = 14.sp, fontWeight = FontWeight.Bold)
}
