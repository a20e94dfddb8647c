/*
 * Draws a fixed 135 by 180 dp user tile. The first avatar fills the card, and a gradient strip
 * along the bottom overlays the name, an optional badge, the first category and a starting price.
 * Only the name is always shown; a row whose data is missing is not emitted. A click anywhere on
 * the card passes the same user object to onItemClick.
 */
package ui.reportlist

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.user.UserResponse
import app.image2.Avatar
import app.image2.ImagePlaceholder
import app.badge.VerifiedBadge
import app.design.ColorPalette as AppColors
import app.design.Dimensions as AppShapes
import com.quasavik.androidapp.R

@Composable
fun SquareUserCard(
    user: UserResponse,
    modifier: Modifier = Modifier,
    onItemClick: (UserResponse) -> Unit
) {
    val shape = AppShapes.Card
    // clip comes before background and clickable, so both the fill colour and the click area take
    // the card shape.
    Box(
        modifier = modifier
            .clip(shape)
            .width(135.dp)
            .height(180.dp)
            .background(AppColors.CardBackground)
            .clickable { onItemClick(user) }
    ) {
        // Аватар
        Avatar(
            model = user.getFirstAvatar()?.urls?.displayUrl.orEmpty(),
            placeholder = ImagePlaceholder.UserPlaceholder(),
            modifier = Modifier.fillMaxSize().clip(shape)
        )

        // This 92 dp strip is aligned to the bottom of the Box, over the avatar. background
        // precedes padding, so the gradient spans the whole strip while the text is inset 8 dp.
        // Arrangement.Bottom pins the rows to the strip's lower edge.
        Column(
            modifier = Modifier
                .align(Alignment.BottomStart)
                .fillMaxWidth()
                .height(92.dp)
                .background(AppColors.Gradients.CardShade)
                .padding(8.dp),
            verticalArrangement = Arrangement.Bottom
        ) {
            // Имя и бейдж
            Row {
                // weight with fill = false lets a long name shrink and end in an ellipsis, so the
                // trailing badge keeps its room. A short name keeps its natural width.
                Text(
                    text = user.name,
                    modifier = Modifier.weight(1f, fill = false),
                    color = Color.White,
                    fontSize = 13.sp,
                    fontWeight = FontWeight.Bold,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1
                )
                if (user.isBlocked) {
                    VerifiedBadge(
                        modifier = Modifier
                            .align(Alignment.CenterVertically)
                            .padding(start = 4.dp)
                            .size(12.dp)
                    )
                }
            }
            // Категория
            user.categories.getOrNull(0)?.let {
                // Only the first category is shown; an empty list emits no line.
                Text(
                    text = it.categoryName,
                    color = Color.White,
                    fontSize = 11.sp,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1
                )
            }

            // Цена
            user.lowestPrice?.getAmountInteger()?.let { price ->
                if (price > 0) Text(
                    text = stringResource(R.string.cost_from, price),
                    modifier = Modifier,
                    color = AppColors.Accent,
                    fontSize = 13.sp,
                    fontWeight = FontWeight.Bold
                )
            }
        }
    }
}
