/*
 * Renders one media response as a card holding the expert's header, the attachment and, when the
 * text is non-empty, selectable linkified text. User actions become CardAction values sent through
 * onCardAction: header taps become OnUserClick and link taps become OnLinkClick, while the
 * attachment receives onCardAction directly. The video controller and player data are only passed
 * through to AnswerAttachment.
 */
package app.ui.request

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.selection.SelectionContainer
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.cards.AnswerAttachment
import app.cards.CardAction
import app.design.Dimensions as AppShapes
import app.design.ColorPalette
import app.media2.MediaResponseItem
import app.text.LinkifiedText
import app.ui.loading.thenIf as addIf
import app.ui.loading.clickableWithoutRipple as clickableNoRipple
import app.user.UserTitle
import app.user.showUser
import com.quasavik.androidapp.ui.viewModels.VideoPlayerViewModel
import exoplayer.AppExoPlayerData

@Composable
fun VideoPlayerItem(
    item: MediaResponseItem,
    onCardAction: (CardAction) -> Unit,
    isTipVisible: State<Boolean>,
    videoController: VideoPlayerViewModel,
    exoPlayer: AppExoPlayerData,
    modifier: Modifier = Modifier
) {
    // The clip comes after the background, so the overlay that is added while isTipVisible is true
    // stays inside the card shape. The 16dp bottom padding is added only for non-empty text, so
    // with empty text the column has just its 12dp top padding.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .background(ColorPalette.cardBackground, AppShapes.card)
            .clip(AppShapes.card)
            .addIf(isTipVisible.value, VideoItemFillModifier)
            .padding(top = 12.dp)
            .addIf(item.getText().isNotEmpty(), VideoItemPaddingModifier),
        verticalArrangement = Arrangement.spacedBy(16.dp)
    ) {
        // A null expert name falls back to an empty string for the title, and tapping the header
        // emits OnUserClick with that expert.
        showUser(
            image = UserTitle.Text(item.expert.name ?: ""),
            size = 40,
            user = item.expert,
            modifier = Modifier
                .padding(horizontal = 16.dp)
                .clickableNoRipple { onCardAction(CardAction.OnUserClick(item.expert)) }
        )
        // The remembered false state persists for this item across recompositions, and the
        // attachment's height is capped at 300dp.
        AnswerAttachment(
            item,
            false,
            remember { mutableStateOf(false) },
            videoController,
            exoPlayer,
            onCardAction,
            modifier = Modifier.heightIn(max = 300.dp)
        )
        // Uses the same check as the bottom padding, so that padding appears only when this text
        // block exists. The link mapper is remembered per onCardAction, which keeps one handler
        // instance for each callback.
        if (item.getText().isNotEmpty()) {
            SelectionContainer {
                // The caller's modifier applies only to the card column, not to the text
                LinkifiedText(
                    text = item.getText(),
                    modifier = Modifier.padding(horizontal = 16.dp),
                    color = ColorPalette.textSecondary,
                    fontSize = 13.sp,
                    linksClickable = true,
                    onLinkClick = remember(onCardAction) { CardActionMapper(onCardAction) }
                )
            }
        }
    }
}
