/*
 * Renders a user summary row with a 72dp avatar on the left and, beside it, a column holding the
 * name, an optional badge icon, a comma-joined category list and the ResponseRate line fed from
 * the user's rating. Both children of the outer row are centered vertically, so the text column
 * stays level with the avatar whatever its height.
 */
package usercard

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.design.Dimensions as AppShapes
import app.design.ColorPalette
import app.image2.Avatar
import app.image2.ImagePlaceholder
import app.user.UserResponse
import com.quasavik.androidapp.R

@Composable
fun UserCard(user: UserResponse, modifier: Modifier = Modifier) {
    Row(modifier = modifier) {
        // User Avatar
        Avatar(
            model = user.avatar.orEmpty(),
            placeholder = ImagePlaceholder.UserPlaceholder(),
            modifier = Modifier
                .size(72.dp)
                .clip(AppShapes.avatar)
                .align(Alignment.CenterVertically)
        )
        Column(
            modifier = Modifier
                .padding(start = 16.dp)
                .align(Alignment.CenterVertically)
        ) {
            // User Name and Verification
            Row {
                // A long name is cut to one ellipsized line, so the header row stays one line
                // tall.
                Text(
                    text = user.name,
                    modifier = Modifier.align(Alignment.CenterVertically),
                    color = ColorPalette.colorBlack,
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Bold,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1
                )
                // The icon shows only when isBlocked is true; because padding follows size, its
                // 4dp start gap falls inside the 16dp box.
                if (user.isBlocked) {
                    Image(
                        painter = painterResource(R.drawable.ic_verified_filled),
                        contentDescription = null,
                        modifier = Modifier
                            .align(Alignment.CenterVertically)
                            .size(16.dp)
                            .padding(start = 4.dp)
                    )
                }
            }
            // Categories
            Text(
                text = user.categories.map { it.categoryName }.joinToString(", "),
                modifier = Modifier.padding(top = 2.dp),
                color = ColorPalette.colorRed,
                fontSize = 13.sp,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1
            )
            // Response Rate
            ResponseRate(
                percentage = user.rating,
                modifier = Modifier.padding(top = 3.dp)
            )
        }
    }
}
