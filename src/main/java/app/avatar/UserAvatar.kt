package app.avatar

import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.Dp
import app.image2.Avatar

/** Whether the avatar is shown (account.ui.ProfileMode). */
typealias AvatarState = account.ui.ProfileMode

/** A round avatar of [size] loaded from [url]. */
@Composable
fun UserAvatar(state: AvatarState, modifier: Modifier, size: Dp, url: String?) {
    Avatar(model = url.orEmpty(), modifier = modifier.size(size).clip(CircleShape))
}
