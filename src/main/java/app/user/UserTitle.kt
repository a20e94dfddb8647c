/*
 * Lays out a user row: showUser places the avatar loaded from user.avatar and a white title text
 * side by side. The title's form comes from UserTitle, whose only case, Text, holds the string
 * shown.
 */
package app.user

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.design.ColorPalette
import app.image2.AsyncImage

/** What a user row shows beside the avatar. */
sealed class UserTitle {
    /**
     * The only subclass, so the when in showUser needs no else branch; a new subclass needs its
     * own branch there.
     */
    class Text(val value: String) : UserTitle()
}

/** A user row: the avatar ([size] dp) and the title. */
@Composable
fun showUser(image: UserTitle, size: Int, user: UserResponse, modifier: Modifier = Modifier) {
    // spacedBy puts 8 dp between avatar and title, and both are centred vertically.
    Row(modifier, horizontalArrangement = Arrangement.spacedBy(8.dp), verticalAlignment = Alignment.CenterVertically) {
        // size is applied as both width and height, so a size of 40 gives a 40 dp square.
        AsyncImage(model = user.avatar, modifier = Modifier.size(size.dp))
        when (image) {
            is UserTitle.Text -> Text(image.value, color = ColorPalette.colorWhite)
        }
    }
}
