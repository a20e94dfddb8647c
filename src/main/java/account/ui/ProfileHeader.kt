/*
 * Draws a square avatar of avatarSize that is filled by the image for name. In EDIT_PROFILE mode
 * it overlays a 24 dp badge holding a 12 dp edit icon at the bottom-end corner. Header decides
 * whether taps are handled and adds a round clickable to the outer Box only in that case.
 * ProfileHeader maps the edit form's arguments onto Header's parameters.
 */
package account.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.design.Dimensions as AppShapes
import app.design.ColorPalette
import app.image2.ImagePlaceholder
import app.ui.loading.thenIf as addIf
import app.ui.loading.createRoundClickable
import com.quasavik.androidapp.R

@Composable
fun Header(
    mode: ProfileMode = ProfileMode.SHOWN,
    modifier: Modifier = Modifier,
    avatarSize: Dp = 80.dp,
    onAvatarClick: (() -> Unit)? = null,
    clickable: Boolean = false,
    name: String? = null,
) {
    // Taps are handled only when a callback exists and either name is null or empty, or clickable
    // is true. For example, name "a.jpg" with clickable false gives no click, while a null name
    // with a callback does.
    val isClickable = onAvatarClick != null && (name.isNullOrEmpty() || clickable)
    Box(
        modifier = modifier
            .size(avatarSize)
            .addIf(isClickable) {
                // The radius passed is avatarSize minus 20 dp, which is 60 dp for the default 80
                // dp size. Invoking through ?. reads the nullable parameter, though isClickable
                // already ensures it is set here.
                createRoundClickable(
                    radius = avatarSize - 20.dp,
                    onClick = { onAvatarClick?.invoke() }
                )
            }
    ) {
        // A null name is passed to the image as an empty string model.
        app.image2.Avatar(
            model = name.orEmpty(),
            placeholder = ImagePlaceholder.AvatarPlaceholder(),
            modifier = Modifier
                .align(Alignment.Center)
                .fillMaxSize()
                .clip(AppShapes.avatarShape)
                .background(ColorPalette.colorAvatarBackground, AppShapes.avatarShape)
        )

        // Иконка редактирования – только в режиме редактирования профиля
        if (mode == ProfileMode.EDIT_PROFILE) {
            // The badge is declared after the image, so it paints over the avatar's bottom-end
            // corner.
            Box(
                modifier = Modifier
                    .background(ColorPalette.colorEditIconBackground, AppShapes.avatarShape)
                    .size(24.dp)
                    .align(Alignment.BottomEnd)
            ) {
                // The content description lets accessibility services announce the avatar-change
                // action.
                Image(
                    painter = painterResource(R.drawable.ic_edit),
                    contentDescription = stringResource(R.string.change_avatar_description),
                    modifier = Modifier
                        .align(Alignment.Center)
                        .size(12.dp)
                )
            }
        }
    }
}

/** Header as the profile edit form calls it: [currentPhoto] is the avatar's url, [onBackClicked] the tap on it when [canEdit]. */
@Composable
fun ProfileHeader(modifier: Modifier, mode: ProfileMode, currentPhoto: String?, canEdit: Boolean, onBackClicked: () -> Unit) =
    Header(mode, modifier, onAvatarClick = onBackClicked, clickable = canEdit, name = currentPhoto)
