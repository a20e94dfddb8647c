/*
 * Draws a request card's bottom bar: a like icon with its count, a comment icon with its count,
 * and a share icon at the far end. Every value arrives as Compose State owned by the caller, and
 * reading it here redraws the bar when the caller changes it. Taps leave by two routes. The like
 * icon calls onLikeClick directly, while the comment and share icons send CardAction.ViewComments
 * and CardAction.Share through onClick.
 */
package app.cards

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import y1.z_2 as FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.ui.icons.IconImage
import app.ui.loading.thenIf as addIf
import app.ui.loading.clickableWithoutClickSound
import app.design.ColorPalette.darkBlueColor
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.rememberLottieComposition
import com.quasavik.androidapp.R
import requestcard.RequestCardStatsState

/**
 * Of stats, only isShareHidden is read. The two like flags together pick the like icon's form, and
 * cardType decides whether the comment and share icons respond to taps or show at all.
 */
@Composable
fun RequestCardBottomButton(
    stats: RequestCardStatsState,
    buttonType: State<ButtonType>,
    likePressedState: State<Boolean>,
    likePressedAnimation: State<Boolean>,
    onClick: (CardAction) -> Unit,
    cardType: ScreenVisibility,
    likeCountState: State<Int>,
    onLikeClick: () -> Unit,
    commentsCountState: State<Int>
    ) {

    // The row has a fixed 50dp height with 16dp side padding, and every icon and count is centred
    // vertically in it.
    Row(
        modifier = Modifier.height(50.dp)
            .padding(horizontal = 16.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        println("RequestCardBottomButton buttonType.value" + buttonType.value.toString())
        // ButtonType has only Shown, so this branch is always the one taken and draws the whole
        // bar.
        when (buttonType.value) {
            is ButtonType.Shown -> {
                Box(
                    modifier = Modifier.size(24.dp),
                    contentAlignment = Alignment.Center,
                ) {

                    // The like icon has three forms: not pressed shows the empty heart, pressed
                    // while animating plays the like_press animation, and pressed once the
                    // animation flag is false shows the full heart.
                    if (likePressedState.value) {
                        if (likePressedAnimation.value) {
                            // In all three forms the tap goes to onLikeClick, not to onClick with
                            // CardAction.Like. The caller therefore handles the like and flips the
                            // two flags.
                            LottieAnimation(
                                composition = rememberLottieComposition(
                                    LottieCompositionSpec.RawRes(
                                        R.raw.like_press
                                    )
                                ).value,
                                modifier = Modifier.align(Alignment.Center)
                                    .clickableWithoutClickSound { onLikeClick() },
                                isPlaying = true,
                                contentScale = ContentScale.Inside
                            )
                        } else {
                            IconImage(
                                R.drawable.ic_like_full,
                                modifier =
                                    Modifier.align(Alignment.Center)
                                        .clickableWithoutClickSound { onLikeClick() },
                            )

                        }
                    } else {
                        IconImage(
                            R.drawable.ic_like_empty,
                            modifier =
                                Modifier.align(Alignment.Center)
                                    .clickableWithoutClickSound { onLikeClick() },
                        )
                    }
                }
                // The like count is printed as the raw integer, so 1200 shows as "1200" with no
                // shortening.
                Text(
                    text = likeCountState.value.toString(),
                    modifier = Modifier.padding(start = 6.dp),
                    fontSize = 14.sp,
                    color = darkBlueColor,
                    fontWeight = FontWeight.G
                )

                // The image has no content description. Its tap handler is attached through addIf,
                // with cardType.isCommentsEnabled as the condition.
                Image(
                    painter = painterResource(R.drawable.ic_comment),
                    contentDescription = null,
                    modifier = Modifier.padding(start = 27.dp)
                        .addIf(cardType.isCommentsEnabled) {
                            // CommentLambda wraps onClick so that a tap sends
                            // CardAction.ViewComments.
                            clickableWithoutClickSound(onClick = CommentLambda(callback = onClick))
                        }
                )

                Text(
                    text = commentsCountState.value.toString(),
                    modifier = Modifier.padding(start = 6.dp),
                    fontSize = 14.sp,
                    color = darkBlueColor,
                    fontWeight = FontWeight.G
                )


                // The weighted spacer takes all leftover width, pushing the share icon to the
                // row's right edge.
                Spacer(modifier = Modifier.weight(1f))
                // Both checks must pass for the share icon to appear. Either stats.isShareHidden
                // being true or cardType.isShareEnabled being false removes the icon entirely.
                if (!stats.isShareHidden.value) {
                    if (cardType.isShareEnabled) {

                        IconImage(
                            R.drawable.ic_share_v2,
                            modifier = Modifier.clickableWithoutClickSound { onClick(CardAction.Share) }
                        )
                    }
                }
            }

        }
    }
}
