/*
 * Renders a card screen as a scrollable column holding the request card, an optional discuss
 * button and, depending on order status and direction, either a video player with card actions or
 * a response form with an NFT note. A tip overlay is drawn on top while isTipVisible is true.
 * RequestItemCard writes layout coordinates through LayoutResultSetter into a shared state, and
 * the overlay reads that state to place a popup below that anchor. Callbacks are wrapped in small
 * handler objects kept by remember, so the same instances are reused across recompositions.
 */
package app.ui.chat

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshots.SnapshotStateMap
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.positionInRoot
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntRect
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Popup
import androidx.compose.ui.window.PopupPositionProvider
import com.google.android.exoplayer2.ExoPlayer
import app.cards.CardAction
import app.media2.MediaResponseItem
import app.model.request.RequestOrder
import app.result.NetworkResult
import app.ui.filepicker.AttachmentUri
import app.ui.validation.InputError
import app.user.UserResponse
import app.repository.RequestCardStatsUseCase
import app.ui.request.RequestItemCard
import app.ui.request.VideoPlayerItem
import app.ui.scroll.ScrollableColumn
import app.ui.common.TipPopup
import app.ui.player.rememberPlayerState
import app.design.ColorPalette
import app.design.Dimensions
import app.ui.loading.thenIf
import app.ui.loading.clickableWithoutRipple as noRippleClickable
import app.text.UiText
import app.text.StyledText
import attachment.AttachmentResponse
import membership5.CardData
import requestcard.RequestCardStatsState
import connections.TransactionDirection
import com.quasavik.androidapp.ui.viewModels.VideoPlayerViewModel

@Composable
fun CardContent(
    cardItem: MediaResponseItem,
    onLinkClick: (String) -> Unit,
    onCardAction: (CardData, RequestCardStatsState, CardAction) -> Unit,
    isTipVisible: State<Boolean>,
    onHideTip: () -> Unit,
    exoPlayer: ExoPlayer,
    videoController: VideoPlayerViewModel,
    onVideoClick: () -> Unit = {},
    onAttachmentClick: (AttachmentResponse) -> Unit,
    onDeleteFileClick: (AttachmentResponse) -> Unit,
    onCancelFileLoadClick: () -> Unit,
    onRetryClick: () -> Unit = {},
    responseText: MutableState<String>,
    fileLoadState: SnapshotStateMap<AttachmentUri, MutableState<NetworkResult<AttachmentResponse>>>,
    onTextChanged: (String) -> Unit,
    error: MutableState<InputError>,
    onUserClick: (UserResponse) -> Unit,
    cardStatsUseCase: RequestCardStatsUseCase,
    myProfileId: State<Int?>,
    openDiscussOrder: () -> Unit
) {
    // Created once at the top so that the completed branch (VideoPlayerItem) and the awaiting
    // branch (RequestResponseForm) both get the same player state built from this ExoPlayer.
    val playerState = rememberPlayerState(exoPlayer)

    // Координаты элемента, под которым показывается подсказка
    val layoutCoordinates = remember { mutableStateOf<LayoutCoordinates?>(null) }

    Box {
        ScrollableColumn {
            val onLinkClickHandler = remember { LinkClickHandler(onLinkClick) }

            val onAttachmentClickHandler = remember(onAttachmentClick) {
                AttachmentClickHandler(onAttachmentClick)
            }

            // Handed to RequestItemCard as onGloballyPositioned. Whatever coordinates it is called
            // with are stored in layoutCoordinates, which the tip block below reads to place the
            // popup.
            val onPositioned = remember(layoutCoordinates) { LayoutResultSetter(layoutCoordinates) }

            val onUserTap = remember(onUserClick) { UserClickHandler(onUserClick) }

            RequestItemCard(
                cardItem = cardItem,
                onLinkClick = onLinkClickHandler,
                isTipVisible = isTipVisible,
                onAttachmentClick = onAttachmentClickHandler,
                onGloballyPositioned = onPositioned,
                onUserClick = onUserTap
            )

            // The count falls back to 0 when the request or its order is null.
            if (cardItem.status.canDiscuss) {
                DiscussOrderButton(
                    count = cardItem.request?.order?.messagesCount ?: 0,
                    onClick = openDiscussOrder,
                    modifier = Modifier.padding(top = 8.dp)
                )
            }

            // Completed is checked first, so a completed card shows the player even when it is
            // incoming. A non-completed card that is not incoming adds nothing below the discuss
            // button. The stats are taken when this branch enters composition and again whenever
            // the card changes.
            if (cardItem.request?.order?.status == RequestOrder.Status.Completed) {
                // Stats are taken when this branch enters composition and again whenever the card
                // changes.
                val cardStats = remember(cardItem) { cardStatsUseCase.getStatForCard(cardItem) }

                // Keyed on both the card and its stats, so the handler always forwards the pair
                // that is currently shown.
                val onCardActionHandler = remember(cardItem, cardStats) {
                    CardActionHandler(onCardAction, cardItem, cardStats)
                }

                VideoPlayerItem(
                    cardItem,
                    onCardActionHandler,
                    isTipVisible,
                    videoController,
                    playerState,
                    Modifier.padding(top = 8.dp)
                )
            } else if (cardItem.transactionDirection() == TransactionDirection.INCOMING) {
                // Inside the incoming branch, the form and the note appear only while the order is
                // Awaiting; any other status shows neither. Both are dimmed to alpha 0.3 while the
                // tip is visible.
                if (cardItem.request?.order?.status == RequestOrder.Status.Awaiting) {
                    RequestResponseForm(
                        cardItem,
                        responseText,
                        fileLoadState,
                        onAttachmentClick,
                        videoController,
                        playerState,
                        onVideoClick,
                        onDeleteFileClick,
                        onCancelFileLoadClick,
                        onRetryClick,
                        error,
                        onTextChanged,
                        Modifier
                            .thenIf(isTipVisible.value) { alpha(0.3f) }
                            .padding(top = 8.dp)
                    )
                    // isPrivate is true only when the request exists and isPrivate() returns true,
                    // so a null request counts as not private and the second note line is shown.
                    NoteAboutNft(
                        isPrivate = cardItem.request?.isPrivate() == true,
                        modifier = Modifier
                            .thenIf(isTipVisible.value) { alpha(0.3f) }
                            .padding(top = 8.dp)
                    )
                }
            }
        }

        // This Box is declared after the ScrollableColumn, so it is drawn on top of it and fills
        // the whole area. A tap anywhere on it hides the tip instead of reaching the content
        // underneath.
        if (isTipVisible.value) {
            val onHideTipHandler = remember(onHideTip) { { onHideTip() } }
            Box(modifier = Modifier.fillMaxSize().noRippleClickable(onHideTipHandler))

            if (layoutCoordinates.value != null) {
                // If the stored coordinates are no longer attached, the position falls back to (0,
                // 0), and the popup then sits 23 px below the top of the window.
                val (x, y) = if (layoutCoordinates.value!!.isAttached) {
                    val position = layoutCoordinates.value!!.positionInRoot()
                    Pair(position.x.toInt(), position.y.toInt())
                } else {
                    Pair(0, 0)
                }
                val tipOffset = IntOffset(x, y)

                // Подсказка центрируется по горизонтали и ставится на 23 px ниже якоря
                val positionProvider = object : PopupPositionProvider {
                    // anchorBounds is ignored, and only the y of tipOffset is used. For example, a
                    // window 1080 wide, a popup 600 wide and an anchor at y 400 give a popup at x
                    // = (1080 - 600) / 2 = 240 and y = 423.
                    override fun calculatePosition(
                        anchorBounds: IntRect,
                        windowSize: IntSize,
                        layoutDirection: LayoutDirection,
                        popupContentSize: IntSize
                    ): IntOffset = IntOffset(
                        (windowSize.width - popupContentSize.width) / 2,
                        tipOffset.y + 23
                    )
                }

                // The popup is shown only when the anchor's y is not negative, so an anchor that
                // has scrolled above the top of the root hides the tip.
                AnimatedVisibility(visible = tipOffset.y >= 0) {
                    Popup(popupPositionProvider = positionProvider) {
                        TipPopup(onClose = onHideTip)
                    }
                }
            }
        }
    }
}

/**
 * Shows an info icon beside one or two lines of secondary 12 sp text on a rounded note background.
 */
@Composable
fun NoteAboutNft(isPrivate: Boolean, modifier: Modifier = Modifier) {
    Row(
        modifier = modifier
            .background(ColorPalette.noteBackground, Dimensions.roundedShape)
            .padding(horizontal = 16.dp, vertical = 12.dp),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Image(
            painter = painterResource(com.quasavik.androidapp.R.drawable.ic_info_v2),
            contentDescription = null
        )

        Column {
            StyledText(
                text = UiText.resource(com.quasavik.androidapp.R.string.note_about_nft),
                color = ColorPalette.textSecondary,
                fontSize = 12.sp,
            )

            // The second line is added only for requests that are not private.
            if (isPrivate == false) {
                StyledText(
                    text = UiText.resource(com.quasavik.androidapp.R.string.note_about_nft_2),
                    color = ColorPalette.textSecondary,
                    fontSize = 12.sp,
                    modifier = Modifier.padding(top = 4.dp)
                )
            }
        }
    }
}
