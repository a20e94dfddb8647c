/*
 * Renders a fixed-size avatar badge by stacking two centered children in one Box: a background
 * drawable first, then the avatar image for name. Because Box paints later children over earlier
 * ones, the image always covers the middle of the drawable.
 */
package account.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import app.design.Dimensions as AppShapes
import app.design.ColorPalette
import app.image2.ImagePlaceholder
import app.ui.icons.IconImage
import com.quasavik.androidapp.R

@Composable
fun Avatar(name: String?, modifier: Modifier) {
    // The box is 47 dp wide and 44 dp high, so it leaves 7 dp of width and 4 dp of height around
    // the 40 dp avatar for the drawable behind it.
    Box(
        modifier = modifier
            .height(44.dp)
            .width(47.dp)
    ) {
        IconImage.drawIcon(
            R.drawable.image_top_content_avatar_background,
            modifier = Modifier.align(Alignment.Center)
        )
        // Clip comes before background and border, so all three follow avatarShape. The 4 dp ivory
        // border is drawn within the 40 dp size rather than adding to it.
        app.image2.Avatar(
            name = name,
            placeholder = ImagePlaceholder.AvatarPlaceholder(),
            modifier = Modifier
                .align(Alignment.Center)
                .size(40.dp)
                .clip(AppShapes.avatarShape)
                .background(ColorPalette.colorAvatarBackground, AppShapes.avatarShape)
                .border(4.dp, ColorPalette.colorIvory, AppShapes.avatarShape)
        )
    }
}
