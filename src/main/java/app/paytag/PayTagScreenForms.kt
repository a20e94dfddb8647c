// What the pay-tag page in compiled form (FeedScreen, TipHeader and their list items) calls: the app's composables
// in that form (composer and changed flags last), the getters it reads, and the list items and actions it makes.
package app.paytag

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.material.LocalTextStyle
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.paging.compose.LazyPagingItems
import api.model.UserProfile
import app.banner.BannerResponse
import app.banner.BannerType
import app.banner.BannerUiLoadState
import app.bottomsheet.runComposable
import app.cards.CardAction
import app.cards.ScreenVisibility
import app.contest.ui.ContestBanner
import app.design.ColorPalette
import app.follow.CardFollowButtonsController
import app.image2.AsyncImage
import app.membership.MembershipUser
import app.paytag2.PayTagResponse
import app.paytag2.PayTagType
import app.repository.RequestCardStatsUseCase
import app.resources.StringResource
import app.tabs.TabItem
import app.text.LinkifiedText
import app.text.StyledText
import app.text.showStyledText
import app.ui.icons.IconImage
import app.ui.loading.createRoundClickable
import app.ui.loading.showLoad
import app.ui.ralberia.CardRalbeRiaProvider
import app.ui.requestcards.autoPlayVisibleVideo
import app.ui.requestcards.requestCardsList
import com.quasavik.androidapp.ui.viewModels.VideoPlayerViewModel
import exoplayer.AppExoPlayerData
import likes.LikeStateSource
import membership5.CardData
import requestcard.RequestCardStatsState

/**
 * These four getters return the property of the same name unchanged, so callers that use getter
 * calls reach the fields.
 */
fun PayTagResponse.getHeader() = header

fun PayTagResponse.getDescription() = description

fun PayTagResponse.getPayTagType() = payTagType

fun BannerResponse.getData() = data

/** The player the page's cards play in. */
val VideoPlayerViewModel.playerState get() = exoPlayer

/** The banner kinds as the page's compiled `when` numbers them: 2 a contest, 0 none (1 is a kind BannerType doesn't hold). */
val BannerType?.index get() = if (this == BannerType.Contest) 2 else 0

/** showStyledText in compiled form: the colour as a packed number, [defaults] marking the arguments left out. */
operator fun StyledText.invoke(
    text: StringResource, color: Long, fontSize: TextUnit, fontStyle: FontStyle?, fontWeight: FontWeight?,
    fontFamily: FontFamily?, textAlign: TextAlign?, overflow: Int, maxLines: Int, style: TextStyle?, modifier: Modifier?,
    composer: Composer, changed: Int, changed1: Int, defaults: Int,
) = runComposable(composer, 0) {
    // Each set bit in defaults marks an argument left out. The 2 bit gives white text instead of
    // the Long taken as the Color's raw value, the 128 bit forces Clip, and the 256 bit lifts the
    // line limit. Otherwise overflow 2 means Ellipsis and any other number means Clip. Example:
    // defaults 0, overflow 2 and maxLines 3 give ellipsized text on at most three lines. A null
    // style or modifier falls back to LocalTextStyle.current or Modifier.
    showStyledText(
        text, if (defaults and 2 != 0) ColorPalette.colorWhite else Color(color.toULong()), fontSize, fontStyle, fontWeight,
        fontFamily, textAlign, if (defaults and 128 == 0 && overflow == 2) TextOverflow.Ellipsis else TextOverflow.Clip,
        if (defaults and 256 != 0) Int.MAX_VALUE else maxLines, style ?: LocalTextStyle.current, modifier ?: Modifier,
    )
}

/** IconImage in compiled form. */
operator fun IconImage.invoke(iconRes: Int, contentScale: ContentScale?, modifier: Modifier?, composer: Composer, changed: Int, defaults: Int) =
    runComposable(composer, 0) { drawIcon(iconRes, contentScale ?: ContentScale.Fit, modifier ?: Modifier) }

/** createRoundClickable in compiled form, its radius left out. */
fun createRoundClickable(modifier: Modifier, radius: Float, onClick: () -> Unit, defaults: Int) =
    if (defaults and 1 != 0) modifier.createRoundClickable(onClick = onClick) else modifier.createRoundClickable(radius.dp, onClick)

/**
 * Runs LazyListState.autoPlayVisibleVideo inside runComposable with the given composer; changed is
 * not passed on.
 */
fun <R : CardData> autoPlayVisibleVideo(
    state: LazyListState, items: LazyPagingItems<R>, tab: State<TabItem?>?, videoController: VideoPlayerViewModel,
    composer: Composer, changed: Int,
) = runComposable(composer, 0) { state.autoPlayVisibleVideo(items, tab, videoController) }

/**
 * Adds the request cards to scope, passing null for the argument between onCardAction and tab. It
 * takes no composer because it works on the LazyListScope.
 */
fun <CardT : CardData> requestCardsList(
    scope: LazyListScope, screenVisibility: ScreenVisibility, items: LazyPagingItems<CardT>, exoPlayer: AppExoPlayerData,
    cardStatsController: RequestCardStatsUseCase, cardLikesAvatarsController: LikeStateSource,
    videoController: VideoPlayerViewModel, cardFollowButtonsController: CardFollowButtonsController,
    ralbeRiaController: CardRalbeRiaProvider, onCardAction: (CardData, RequestCardStatsState, CardAction) -> Unit,
    tab: State<TabItem?>?, myProfileId: State<Int>, isNftInRequestCardEnable: State<Boolean>,
) = scope.requestCardsList(
    screenVisibility, items, exoPlayer, cardStatsController, cardLikesAvatarsController, videoController,
    cardFollowButtonsController, ralbeRiaController, onCardAction, null, tab, myProfileId, isNftInRequestCardEnable,
)

/**
 * defaults is not read; content goes through as given, so a null content is left to the scope's
 * showLoad.
 */
fun showLoad(scope: LazyListScope, items: LazyPagingItems<out Any>, content: (@Composable () -> Unit)? = null, defaults: Int = 0) =
    scope.showLoad(items, content = content)

/**
 * Wraps the six-argument CreateRequestSection in runComposable; the composer, changed and defaults
 * arguments stop here.
 */
fun CreateRequestSection(
    users: LazyPagingItems<MembershipUser>, onOpenUserClick: (UserProfile) -> Unit, onCreateRequestClick: (UserProfile) -> Unit,
    onCreateSelfPostClick: () -> Unit, modifier: Modifier, type: PayTagType, composer: Composer, changed: Int, defaults: Int,
) = runComposable(composer, 0) { CreateRequestSection(users, onOpenUserClick, onCreateRequestClick, onCreateSelfPostClick, modifier, type) }

/** UserRequestCard in compiled form; PayTagBannerWrapper recomposes it. */
fun UserRequestCard(user: UserProfile, onOpenUser: () -> Unit, onRequest: () -> Unit, composer: Composer, changed: Int) {
    // Opens a restart group under a fixed key for this card; it has to be closed by
    // endRestartGroup below, after the content.
    val restartComposer = composer.startRestartGroup(-1404245146)
    runComposable(restartComposer, 0) { UserRequestCard(user, onOpenUser, onRequest) }
    // endRestartGroup gives null when nothing in the group can trigger recomposition. Otherwise
    // the scope is told to re-run through PayTagBannerWrapper with the same user, callbacks and
    // flags.
    restartComposer.endRestartGroup()?.updateScope(PayTagBannerWrapper(user, onOpenUser, onRequest, changed))
}

/**
 * Wraps a close callback as a function object; invoking it just calls onClose.
 */
class CloseTipAction(private val onClose: () -> Unit) : () -> Unit {
    override fun invoke() = onClose()
}

/**
 * Same shape as CloseTipAction, for the tip's hide callback.
 */
class HideTipAction(private val onTipHide: () -> Unit) : () -> Unit {
    override fun invoke() = onTipHide()
}

/** Re-runs TipHeader with the same arguments, bit 0 of its changed flags set. */
class TipHeaderRecompose(
    private val data: PayTagResponse, private val onClose: () -> Unit, private val modifier: Modifier, private val changed: Int,
) : (Composer, Int) -> Unit {
    /**
     * The flags the recomposer passes in are ignored in favour of the ones saved when this object
     * was made.
     */
    override fun invoke(composer: Composer, changedFlags: Int) =
        TipHeader(data, onClose, modifier, composer, bf.h_2.M(changed or 1))
}

/** The tag's own header and description (its links open through [onLinkClick]), a list item of FeedScreen. */
class TipContentComposable(
    private val data: PayTagResponse, private val onLinkClick: (String) -> Unit, private val changed: Int,
) : (LazyItemScope, Composer, Int) -> Unit {
    override fun invoke(scope: LazyItemScope, composer: Composer, changedFlags: Int) = runComposable(composer, 0) {
        // 16 dp around the block and 8 dp between the header and the description.
        Column(Modifier.padding(16.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
            // A null or blank header draws nothing, so a tag with only a description shows no
            // empty title line.
            data.header?.takeIf { it.isNotBlank() }?.let { StyledText(StringResource.of(it), fontSize = 20.sp, fontWeight = FontWeight.Bold) }
            // The same null-or-blank rule holds for the description, which goes through
            // LinkifiedText with onLinkClick.
            data.description?.takeIf { it.isNotBlank() }?.let { LinkifiedText(it, fontSize = 14.sp, onLinkClick = onLinkClick) }
        }
    }
}

/** The tag's contest banner, a list item of FeedScreen: "Join" posts under the tag (its banner handed to onJoin). */
class PayTagsListItem(
    private val bannerState: BannerUiLoadState,
    private val cardFollowButtonsController: CardFollowButtonsController,
    private val onOpenUser: (UserProfile) -> Unit,
    private val onFollowUser: (CardAction.FollowUser) -> Unit,
    private val myProfileId: State<Int>,
    private val onLinkClick: (String) -> Unit,
    private val changed: Int,
    private val onJoin: (BannerResponse) -> Unit,
) : (LazyItemScope, Composer, Int) -> Unit {
    override fun invoke(scope: LazyItemScope, composer: Composer, changedFlags: Int) = runComposable(composer, 0) {
        // Until the banner state holds a response, the item draws nothing; returning from
        // runComposable's block leaves it empty without ending the list.
        val banner = bannerState.bannerResponse.value ?: return@runComposable
        // A banner whose data is null also draws nothing. onJoin gets the whole banner, not just
        // its data.
        ContestBanner(banner.data ?: return@runComposable, cardFollowButtonsController, onOpenUser, onFollowUser, myProfileId,
            onJoinClick = { onJoin(banner) }, onLinkClick = onLinkClick)
    }
}

/** The banner kind FeedScreen numbers 1 (no BannerType holds it): the banner's image, a tap opens its link. */
class PayTagsListContent(
    private val bannerState: BannerUiLoadState, private val onDeeplinkClick: (String) -> Unit,
) : (LazyItemScope, Composer, Int) -> Unit {
    override fun invoke(scope: LazyItemScope, composer: Composer, changedFlags: Int) = runComposable(composer, 0) {
        // Same empty case as PayTagsListItem while no response is loaded.
        val banner = bannerState.bannerResponse.value ?: return@runComposable
        // The full image width is tappable, and a tap passes the banner's url to onDeeplinkClick.
        AsyncImage(banner.imageUrl, modifier = Modifier.fillMaxWidth().clickable { onDeeplinkClick(banner.url) })
    }
}
