/*
 * Draws a contest banner from a BannerResponseData: an optional countdown status row, then a blue
 * rounded card holding the contest user's card, a title, a description with tappable links, three
 * label/value columns and an optional join button. ContestBanner puts the other composables
 * together. CountdownStatus and the join button each compare the contest end, converted from
 * seconds by dateFromSeconds, with the clock as read during composition. Clicks leave only through
 * the callbacks passed in, and the only state held here is remembered values.
 */
package app.contest.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import y1.z_2 as FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.banner.BannerResponseData
import app.cards.CardAction
import app.cards.ScreenVisibility
import app.cards.UserCard
import app.content.Button
import app.design.Dimensions as AppShapes
import app.design.ColorPalette
import app.follow.CardFollowButtonsController
import app.links.LinkText
import api.model.UserProfile as UserProfileModel
import app.resources.StringResource
import app.text.StyledText
import app.ui.TintedIcon
import app.ui.icons.IconImage
import app.ui.requestcards.dateFromSeconds
import app.ui.requestcards.daysBetween
import app.ui.requestcards.hoursBetween
import com.quasavik.androidapp.R
import java.util.Date

@Composable
fun ContestDetails(bannerData: BannerResponseData, modifier: Modifier) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.spacedBy(4.dp)

    ) {
        TitleSubtitle(
            bannerData.subtitle1,
            bannerData.subvalue1,
            color = ColorPalette.colorIvory,
            modifier = Modifier.weight(1f)
        )
        TitleSubtitle(
            bannerData.subtitle2,
            bannerData.subvalue2,
            modifier = Modifier.weight(1f)
        )
        TitleSubtitle(
            bannerData.subtitle3,
            bannerData.subvalue3,
            modifier = Modifier.weight(1f)
        )
    }
}

@Composable
fun TitleSubtitle(
    title: String,
    subtitle: String,
    color: Color = ColorPalette.colorWhite,
    modifier: Modifier = Modifier
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(2.dp)
    ) {
        Text(title, color = ColorPalette.colorRed, fontSize = 12.sp, fontWeight = FontWeight.G)
        Text(subtitle, color = color, fontSize = 14.sp, fontWeight = FontWeight.H)
    }
}

@Composable
fun Spacer(modifier: Modifier = Modifier) {
    Divider(modifier = modifier, color = ColorPalette.colorDivider)
}

@Composable
fun ContestBanner(
    bannerData: BannerResponseData,
    cardFollowButtonsController: CardFollowButtonsController,
    onOpenUserClick: (UserProfileModel) -> Unit,
    onFollowUserClick: (CardAction.FollowUser) -> Unit,
    myProfileId: State<Int?>,
    onJoinClick: () -> Unit,
    onLinkClick: (link: String) -> Unit
) {
    Column {
        // The status row is drawn above the blue card, and the card's 8dp top padding separates
        // the two.
        if (bannerData.visibleStatus) {
            CountdownStatus(bannerData.contestEnd.dateFromSeconds)
        }
        Column(
            modifier = Modifier
                .padding(top = 8.dp)
                .background(
                    color = ColorPalette.colorBlue,
                    shape = AppShapes.rounded
                )
                .padding(vertical = 16.dp)
        ) {
            // These remember calls have no keys, so the user, visibility and flag are fixed at
            // first composition and keep those values even if bannerData later changes while this
            // stays composed.
            val user = remember { bannerData.user }
            val screenVisibility = remember { ScreenVisibility.PayTag }
            val isVisibleUser = remember { false }
            // Routes card actions to the matching callback
            val onCardAction = remember<(CardAction) -> Unit> {
                {
                    if (it is CardAction.OpenUser) {
                        onOpenUserClick.invoke(it.user)
                    } else if (it is CardAction.FollowUser) {
                        onFollowUserClick.invoke(it)
                    }
                }
            }
            // Also keyless, so the controller first passed in is the one UserCard keeps receiving.
            val followButtonsController = remember { cardFollowButtonsController }

            // derivedStateOf reads myProfileId.value, so isMyProfile updates when that State
            // changes. For example, an id of 42 against a banner user id of 42 yields true, and a
            // later change of the id to 7 flips it to false without rebuilding this block.
            val isMyProfile =
                remember { derivedStateOf { myProfileId.value == bannerData.user.userId } }
            UserCard(
                isMyProfile = isMyProfile,
                modifier = Modifier.padding(horizontal = 16.dp),
                user = user,
                visibility = screenVisibility,
                cardFollowButtonsController = followButtonsController,
                onCardAction = onCardAction,
                isVisibleUser = isVisibleUser
            )
            // An 11dp top padding on the divider separates it from the user card, and the title
            // then adds its own 16dp below.
            Spacer(modifier = Modifier.padding(top = 11.dp))
            Text(
                bannerData.title,
                modifier = Modifier
                    .padding(top = 16.dp)
                    .padding(horizontal = 16.dp),
                color = ColorPalette.colorWhite,
                fontSize = 16.sp,
                fontWeight = FontWeight.H
            )
            // Taps on links inside the description are forwarded as the link string to
            // onLinkClick; the rest of the text uses the white base style.
            LinkText(
                text = bannerData.description,
                modifier = Modifier
                    .padding(top = 8.dp)
                    .padding(horizontal = 16.dp),
                onClick = { link -> onLinkClick.invoke(link) },
                fontSize = 14.sp,
                linkStyle = SpanStyle(color = ColorPalette.colorIvory),
                style = TextStyle(
                    color = ColorPalette.colorWhite,
                )
            )

            Spacer(modifier = Modifier.padding(top = 9.dp))
            ContestDetails(
                bannerData, modifier = Modifier
                    .padding(top = 8.dp)
                    .padding(horizontal = 16.dp)
            )
            // Date() is read during composition, so the button is not hidden when the deadline
            // passes unless something triggers a recomposition. It shows only while the end time
            // is still in the future.
            val isContestOpen = Date().before(bannerData.contestEnd.dateFromSeconds)
            // Both conditions must hold: with visibleButton true but an end time already past, no
            // button is drawn.
            if (bannerData.visibleButton && isContestOpen) {
                Button(
                    text = StringResource.of(R.string.join_contest),
                    onClick = { onJoinClick.invoke() },
                    modifier = Modifier
                        .padding(top = 16.dp)
                        .padding(horizontal = 16.dp)
                )
            }
        }
    }
}

@Composable
fun CountdownStatus(date: Date) {
    // The clock is read once, so the completion test and the day and hour counts below all measure
    // from the same instant.
    val nowDate = Date()
    // An end exactly equal to now already counts as completed, so the checkmark shows rather than
    // a zero countdown.
    val isCompleted = (date == nowDate || date < nowDate)
    Row(
        modifier = Modifier
            .background(
                color = ColorPalette.colorStatusBackground,
                shape = AppShapes.rounded
            )
            .height(52.dp)
            .fillMaxWidth(),
        horizontalArrangement = Arrangement.spacedBy(6.dp, Alignment.CenterHorizontally),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The icon and the text are chosen by separate when blocks, so they appear as two siblings
        // in the Row, centred with 6dp between them.
        when (isCompleted) {
            true -> IconImage(R.drawable.ic_round_done)
            false -> TintedIcon(
                iconRes = R.drawable.ic_clock,
                tint = ColorPalette.colorIvory
            )
        }
        when (isCompleted) {
            true -> Text(
                text = stringResource(R.string.contest_is_completed),
                color = ColorPalette.colorRed,
                fontSize = 14.sp,
                fontWeight = FontWeight.G
            )

            false -> {
                // With zero days left the message falls back to hours. For example, days 3 gives
                // days_remaining with 3, while days 0 and hours 5 gives hours_remaining with 5. An
                // hours value of 0 also goes to the plural string, with 0.
                val days = daysBetween(nowDate, date)
                val description = when (days) {
                    0 -> {
                        val hours = hoursBetween(nowDate, date)
                        when (hours) {
                            1 -> StringResource.of(R.string.one_hour_remaining)
                            else -> StringResource.of(R.string.hours_remaining, hours)
                        }
                    }

                    // Exactly one day uses its own singular string instead of the formatted
                    // plural.
                    1 -> StringResource.of(R.string.one_day_remaining)
                    else -> StringResource.of(R.string.days_remaining, days)
                }
                StyledText(
                    text = description,
                    color = ColorPalette.colorWhite,
                    fontSize = 14.sp,
                    fontWeight = FontWeight.G
                )
            }
        }
    }
}
