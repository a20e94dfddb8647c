/*
 * Shows a tappable row of up to four overlapping avatars, followed by a likes count label. While
 * avatars load, placeholders stand in for them, and their number follows the like count. Once
 * loading ends, the first four names from the state are drawn. If that list is empty, only the
 * count appears. A tap anywhere on the row goes to onLikeCountClick.
 */
package app.cards

import account.ui.Header
import account.ui.ProfileMode
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.design.Dimensions
import app.ui.loading.placeholder
import likes.LikeState as AvatarsState
import com.quasavik.androidapp.R

@Composable
fun PostLikes(
    avatarsState: AvatarsState,
    likesCount: State<Int>,
    onLikeCountClick: () -> Unit
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .height(48.dp)
            .clickable { onLikeCountClick() }
            .padding(horizontal = 16.dp),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {

        // Пока аватарки загружаются, показываем заглушки (не больше четырёх)
        if (avatarsState.isLoading.value) {
            // Caps placeholders at four: 7 likes give 4 placeholders and 2 likes give 2. A count
            // of zero or below gives none, because the loop range is empty.
            val actualAvatarsToShow = if (likesCount.value > 4) 4 else likesCount.value
            Box(contentAlignment = Alignment.CenterStart) {
                // Each placeholder sits 20dp further right than the one before it, so the 32dp
                // avatars overlap by 12dp inside the Box.
                for (i in 0 until actualAvatarsToShow) {
                    Header(
                        mode = ProfileMode.SHOWN,
                        modifier = Modifier
                            .padding(start = (i * 20).dp)
                            .placeholder(visible = true, shape = Dimensions.size),
                        avatarSize = 32.dp,
                        name = ""
                    )
                }
            }
        }
        // Показываем не больше четырёх аватарок со сдвигом
        else if (avatarsState.avatars.value.isNotEmpty()) {
            Box(contentAlignment = Alignment.CenterStart) {
                // take(4) keeps the first four names, and each is passed to Header as its name. A
                // list of six draws indices 0 to 3, at offsets of 0, 20, 40 and 60dp.
                avatarsState.avatars.value.take(4).forEachIndexed { index, text ->
                    Header(
                        mode = ProfileMode.SHOWN,
                        modifier = Modifier.padding(start = (index * 20).dp),
                        avatarSize = 32.dp,
                        name = text
                    )
                }
            }
        }

        // The singular string is used only for exactly one like. Zero and every other count use
        // the plural resource.
        Text(
            text = likesCount.value.toString() + " " + stringResource(
                if (likesCount.value == 1) R.string.post_part_like else R.string.post_part_likes),
            modifier = Modifier.align(Alignment.CenterVertically),
            color = Color.Gray,
            fontSize = 14.sp,
            fontWeight = FontWeight.Medium
        )
    }
}
