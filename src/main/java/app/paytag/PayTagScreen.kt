/*
 * Builds the pay-tag feed as one lazy list and draws the dismissible tip header shown inside it.
 * FeedScreen opens a restart group, sets up video auto-play on the list state, then fills the list
 * in a fixed order: an optional banner or tip-content block chosen from the banner state, the tip
 * item when isTipVisible is true, the pay-tag users section, the request cards and a trailing
 * loading item. TipHeader lays out a row with an icon, a column of title and tip text taken from
 * the current pay-tag type, and a close icon. FeedScreen ends by attaching a lambda that calls
 * itself again with the same arguments, while TipHeader attaches a TipHeaderRecompose built from
 * its arguments.
 */
package app.paytag

import androidx.compose.ui.Modifier
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Applier
import androidx.compose.runtime.State
import androidx.compose.runtime.Composer
import androidx.appcompat.widget.h1_2
import androidx.compose.ui.platform.p1_2
import api.model.UserProfile
import app.banner.BannerResponse
import app.banner.BannerUiLoadState
import app.cards.CardAction
import app.cards.ScreenVisibility
import app.design.Dimensions as AppShapes
import app.design.ColorPalette
import app.membership.MembershipUser
import h0.*
import x.c
import app.paytag2.PayTagResponse
import app.repository.RequestCardStatsUseCase
import app.text.StyledText
import app.follow.CardFollowButtonsController
import app.ui.icons.IconImage
import likes.LikeStateSource as CardLikesController
import app.ui.loading.createRoundClickable
import app.ui.loading.showLoad
import app.ui.ralberia.CardRalbeRiaProvider
import app.ui.requestcards.autoPlayVisibleVideo
import app.ui.requestcards.requestCardsList
import app.resources.StringResource as UiText
import com.quasavik.androidapp.ui.viewModels.VideoPlayerViewModel
import membership5.CardData
import requestcard.RequestCardResponse
import requestcard.RequestCardStatsState

/**
 * Most arguments are passed through to list items. Of the change masks, changed feeds the video,
 * tip and users sections, changed1 feeds the banner and tip-content sections, and changed2 is only
 * forwarded on restart.
 */
fun FeedScreen(
    data: PayTagResponse,
    isTipVisible: State<Boolean>,
    onTipHide: () -> Unit,
    onOpenUser: (UserProfile) -> Unit,
    onCreateRequest: (UserProfile) -> Unit,
    onCreateSelfPostClick: () -> Unit,
    items: androidx.paging.compose.LazyPagingItems<RequestCardResponse>,
    videoController: VideoPlayerViewModel,
    onCardAction: (CardData, RequestCardStatsState, CardAction) -> Unit,
    payTagUsers: androidx.paging.compose.LazyPagingItems<MembershipUser>,
    cardStatsUseCase: RequestCardStatsUseCase,
    myProfileId: State<Int>,
    cardLikesController: CardLikesController,
    cardFollowButtonsController: CardFollowButtonsController,
    payTagsBannerUiState: BannerUiLoadState,
    payTagBannerOnOpenUserClick: (UserProfile) -> Unit,
    payTagBannerOnFollowUserClick: (CardAction.FollowUser) -> Unit,
    onCreateSelfPostFromBanner: (BannerResponse) -> Unit,
    onLinkClick: (String) -> Unit,
    onPayTagDeeplinkClick: (String) -> Unit,
    cardRalbeRiaController: CardRalbeRiaProvider,
    isNftInRequestCardEnable: State<Boolean>,
    composer: Composer,
    changed: Int,
    changed1: Int,
    changed2: Int,
) {
    // Every path below reaches endRestartGroup at the end, so no early return may sit between the
    // two calls.
    val restartComposer = composer.startRestartGroup(1099395427)
    val playerData = androidx.activity.p_2.a(videoController.playerState, restartComposer)
    restartComposer.startReplaceableGroup(1686995236)
    val listState = androidx.activity.p_2.w0(0, restartComposer, 3)
    // The last argument moves bits 19–21 of changed to bits 4–6 and bits 22–24 to bits 10–12. With
    // three bits per parameter starting at bit 1, these are the groups of items and
    // videoController, the seventh and eighth parameters, and they land at the positions of their
    // arguments here; 0x1c0 and 0x1000 are fixed. Example: changed = 1 shl 20 gives 0x20 or 0x1c0
    // or 0x1000 = 0x11e0.
    autoPlayVisibleVideo(
        listState,
        items,
        null,
        videoController,
        restartComposer,
        ((changed shr 15) and 0x70) or 0x1c0 or 0x1000 or ((changed shr 12) and 0x1c00),
    )
    restartComposer.W(false)
    // The lambda adds items in call order, so the order of the calls below is the on-screen order;
    // banner and tip state are read inside it.
    x.f_2.a(null, listState, null, false, null, null, null, false, { scope: LazyListScope ->
        val bannerState = payTagsBannerUiState
        // While the banner is loading the whole banner block is skipped, so neither banner items
        // nor the tip content are added.
        val isLoading = bannerState.isLoading.value
        run banner@{
            if (!isLoading) {
                val bannerResponse = bannerState.bannerResponse
                if (bannerResponse.value != null) {
                    // Case split on the banner type index. A non-null banner whose index is not 1
                    // ends the block, adding PayTagsListItem only when the index is 2 and
                    // getData() is non-null. With index 1 or no banner, control falls through to
                    // the checks below. Example: index 3 adds nothing and also skips the tip
                    // content.
                    if (bannerResponse.value?.typeFromApiName().index != 1) {
                        if (bannerResponse.value?.typeFromApiName().index == 2) {
                            if (bannerResponse.value!!.getData() != null) {
                                scope.c(
                                    null,
                                    null,
                                    o0.b_2.c(
                                        true,
                                        912220019,
                                        PayTagsListItem(
                                            bannerState,
                                            cardFollowButtonsController,
                                            payTagBannerOnOpenUserClick,
                                            payTagBannerOnFollowUserClick,
                                            myProfileId,
                                            onLinkClick,
                                            changed1,
                                            onCreateSelfPostFromBanner,
                                        ),
                                    ),
                                )
                            }
                        }
                        // Returning here keeps tip content off the list whenever a banner with an
                        // index other than 1 exists, even if nothing was added for it.
                        return@banner
                    }
                }
                // This point is reached only with no banner or index 1; index 1 adds
                // PayTagsListContent, which is the only item that receives the deeplink callback.
                if (bannerResponse.value?.typeFromApiName().index == 1) {
                    scope.c(
                        null,
                        null,
                        o0.b_2.c(true, -209534235, PayTagsListContent(bannerState, onPayTagDeeplinkClick)),
                    )
                }
                // The tip content is shown only when there is a header or a description
                if (data.getHeader().isNullOrBlank() && data.getDescription().isNullOrBlank()) {
                    return@banner
                }
                // For index 1 the list shows PayTagsListContent followed by this tip content.
                scope.c(null, null, o0.b_2.c(true, 260245980, TipContentComposable(data, onLinkClick, changed1)))
            }
        }
        // The tip item depends only on isTipVisible and is added even while the banner is still
        // loading.
        if (isTipVisible.value) {
            scope.c(null, null, o0.b_2.c(true, -1885514935, TipItemComposable(data, onTipHide, changed)))
        }
        // The users section is always added, between the tip item and the request cards.
        scope.c(
            null,
            null,
            o0.b_2.c(
                true,
                330858743,
                PayTagUsersItem(data, payTagUsers, changed, onOpenUser, onCreateRequest, onCreateSelfPostClick),
            ),
        )
        // Request cards are tagged with ScreenVisibility.PayTag and share the player data,
        // controllers and myProfileId with the rest of the screen.
        requestCardsList(
            scope,
            ScreenVisibility.PayTag,
            items,
            playerData,
            cardStatsUseCase,
            cardLikesController,
            videoController,
            cardFollowButtonsController,
            cardRalbeRiaController,
            onCardAction,
            null,
            myProfileId,
            isNftInRequestCardEnable,
        )
        // showLoad gets the same items and comes last, after all request cards.
        showLoad(scope, items, null, 6)
    }, restartComposer, 0, 253)
    // endRestartGroup returns null when there is no scope to update, and then no restart lambda is
    // stored.
    val restartScope = restartComposer.endRestartGroup()
    if (restartScope != null) {
        // The stored lambda calls FeedScreen again with identical arguments and the new composer.
        // Bit 0 is set on changed first (changed or 1), while changed1 and changed2 go through
        // bf.h_2.M without that extra bit.
        restartScope.d = { nextComposer: Composer, _: Int ->
            FeedScreen(
                data,
                isTipVisible,
                onTipHide,
                onOpenUser,
                onCreateRequest,
                onCreateSelfPostClick,
                items,
                videoController,
                onCardAction,
                payTagUsers,
                cardStatsUseCase,
                myProfileId,
                cardLikesController,
                cardFollowButtonsController,
                payTagsBannerUiState,
                payTagBannerOnOpenUserClick,
                payTagBannerOnFollowUserClick,
                onCreateSelfPostFromBanner,
                onLinkClick,
                onPayTagDeeplinkClick,
                cardRalbeRiaController,
                isNftInRequestCardEnable,
                nextComposer,
                bf.h_2.M(changed or 1),
                bf.h_2.M(changed1),
                bf.h_2.M(changed2),
            )
        }
    }
}

/**
 * Parameters data, onClose and modifier each own a three-bit group of changed, at bits 1–3, 4–6
 * and 7–9 (masks 0xe, 0x70, 0x380).
 */
fun TipHeader(
    data: PayTagResponse,
    onClose: () -> Unit,
    modifier: Modifier,
    composer: Composer,
    changed: Int,
) {
    val restartComposer = composer.startRestartGroup(528486074)
    // A zero group means the caller gave no information, so the composer is asked: 4 marks data as
    // changed and 2 as the same. A non-zero group is kept as passed.
    var dirty = if ((changed and 0xe) == 0) {
        (if (restartComposer.changed(data)) 4 else 2) or changed
    } else {
        changed
    }
    if ((changed and 0x70) == 0) {
        // onClose is compared by instance, adding 32 when it differs and 16 when it does not.
        dirty = dirty or (if (restartComposer.changedInstance(onClose)) 32 else 16)
    }
    val allDirty = if ((changed and 0x380) == 0) dirty or (if (restartComposer.changed(modifier)) 256 else 128) else dirty
    // 0x2db keeps bits 0, 1, 3, 4, 6, 7 and 9, and 146 is 2 or 16 or 128, so skipping requires
    // every parameter to be reported the same with bit 0 clear. Example: all three the same gives
    // 146 and skips; a changed data gives 4 or 16 or 128 = 148, which masks to 144, so the body
    // runs.
    if ((allDirty and 0x2db) == 146 && restartComposer.skipping) {
        restartComposer.skipToGroupEnd()
    } else {
        // Row: pay-tag icon, title with tip text, close button
        val centerVertically = t0.a_2.a_3.j
        // The passed modifier is wrapped first with colorIndigo and cardShape, then with the value
        // 16.0F.
        val rowModifier = g1.c_2.X(
            g1.c_2.A(w.i1_2.g(modifier), ColorPalette.colorIndigo, AppShapes.cardShape),
            16.0F,
        )
        restartComposer.startReplaceableGroup(693286680)
        // The row policy takes the vertical alignment read above; the same nodeConstructor and
        // setter values serve both the row node and the column node.
        val rowPolicy = w.b1_2.a(w.d_2.a, centerVertically, restartComposer)
        restartComposer.startReplaceableGroup(-1323940314)
        val densityLocal = p1_2.e_3
        val density = restartComposer.D(densityLocal)
        val layoutDirectionLocal = p1_2.k_3
        val layoutDirection = restartComposer.D(layoutDirectionLocal)
        val viewConfigurationLocal = p1_2.p_3
        val viewConfiguration = restartComposer.D(viewConfigurationLocal)
        val nodeConstructor = n1.g_2.a_2.b_6
        val rowContent = l1.t_2.a(rowModifier)
        val applier = restartComposer.applier
        if (applier !is Applier<*>) {
            wa.a_2.A()
            throw NullPointerException()
        }
        restartComposer.startReusableNode()
        // When the composer is inserting, a new node is created; on later passes the existing node
        // is reused. Both branches follow startReusableNode.
        if (restartComposer.inserting) {
            restartComposer.createNode(nodeConstructor)
        } else {
            restartComposer.useNode()
        }
        restartComposer.x = false
        val setMeasurePolicy = n1.g_2.a_2.e_3
        // Measure policy, density and layout direction are written to the node in this order
        // before the row content is invoked with the view configuration.
        androidx.activity.p_2.A0(restartComposer, rowPolicy, setMeasurePolicy)
        val setDensity = n1.g_2.a_2.d_4
        androidx.activity.p_2.A0(restartComposer, density, setDensity)
        val setLayoutDirection = n1.g_2.a_2.f
        androidx.activity.p_2.A0(restartComposer, layoutDirection, setLayoutDirection)
        val setViewConfiguration = n1.g_2.a_2.g
        rowContent.invoke(
            androidx.activity.f_2.e(restartComposer, viewConfiguration, setViewConfiguration, restartComposer),
            restartComposer,
            0,
        )
        restartComposer.startReplaceableGroup(2058660585)
        // The icon and both texts come from data.getPayTagType(), so a different type swaps all
        // three resources together.
        IconImage(data.getPayTagType().iconRes, null, null, restartComposer, 0, 6)
        val spacing = 8.0F
        val columnArrangement = w.d_2.g(spacing)
        val modifierCompanion = Modifier
        // spacing 8.0F is used both for the column arrangement and as the first float of the text
        // modifier.
        val textModifier = g1.c_2.b0(modifierCompanion, spacing, 0.0F, 0.0F, 0.0F, 14)
        // The weight must be above zero, otherwise an IllegalArgumentException reports the value;
        // the 1.0 checked here is the same value applied on the next line.
        if (!(1.0F > 0.0)) {
            val message = androidx.activity.result.d_2.e("invalid weight ", 1.0F, "; must be greater than zero")
                .toString()
            throw IllegalArgumentException(message)
        }
        val weightedModifier = textModifier.then(w.p0_2(1.0F, true))
        restartComposer.startReplaceableGroup(-483455358)
        // The column nests inside the row and reads density, layout direction and view
        // configuration again for its own node.
        val columnPolicy = w.q_2.a(columnArrangement, t0.a_2.a_3.m, restartComposer)
        restartComposer.startReplaceableGroup(-1323940314)
        val columnDensity = restartComposer.D(densityLocal)
        val columnLayoutDirection = restartComposer.D(layoutDirectionLocal)
        val columnViewConfiguration = restartComposer.D(viewConfigurationLocal)
        val columnContent = l1.t_2.a(weightedModifier)
        if (applier !is Applier<*>) {
            wa.a_2.A()
            throw NullPointerException()
        }
        restartComposer.startReusableNode()
        if (restartComposer.inserting) {
            restartComposer.createNode(nodeConstructor)
        } else {
            restartComposer.useNode()
        }
        restartComposer.x = false
        androidx.fragment.app.f0.f(
            0,
            columnContent,
            a5.a_2.f(
                restartComposer,
                columnPolicy,
                setMeasurePolicy,
                restartComposer,
                columnDensity,
                setDensity,
                restartComposer,
                columnLayoutDirection,
                setLayoutDirection,
                restartComposer,
                columnViewConfiguration,
                setViewConfiguration,
                restartComposer,
            ),
            restartComposer,
            2058660585,
        )
        val titleType = data.getPayTagType()
        // The title uses titleRes with size argument 16 and y1.z_2.H; the tip text below uses
        // tipTextRes with 14.
        StyledText(
            UiText.Resource.of(titleType.titleRes),
            0L,
            wa.a_2.x(16),
            null,
            y1.z_2.H,
            null,
            null,
            0,
            0,
            null,
            null,
            restartComposer,
            24960,
            0,
            2026,
        )
        val tipType = data.getPayTagType()
        StyledText(
            UiText.Resource.of(tipType.tipTextRes),
            0L,
            wa.a_2.x(14),
            null,
            null,
            null,
            null,
            0,
            0,
            null,
            null,
            restartComposer,
            384,
            0,
            2042,
        )
        h1_2.d(restartComposer, false, true, false, false)
        restartComposer.startReplaceableGroup(1157296644)
        // The close action is rebuilt only when onClose differs from the last composition or
        // nothing is stored yet; otherwise the same wrapper is kept across recompositions.
        val closeChanged = restartComposer.changed(onClose)
        var closeAction = restartComposer.rememberedValue()
        if (closeChanged || closeAction === Composer.Empty) {
            closeAction = CloseTipAction(onClose)
            restartComposer.updateRememberedValue(closeAction)
        }
        restartComposer.W(false)
        // The close icon becomes clickable with the remembered action, so tapping it ends up in
        // onClose.
        IconImage(
            com.quasavik.androidapp.R.drawable.ic_close,
            null,
            createRoundClickable(modifierCompanion, 0.0F, closeAction as () -> Unit, 3),
            restartComposer,
            0,
            2,
        )
        restartComposer.W(false)
        restartComposer.W(true)
        restartComposer.W(false)
        restartComposer.W(false)
    }
    // TipHeaderRecompose receives the original changed value, not the computed dirty bits.
    val restartScope = restartComposer.endRestartGroup()
    if (restartScope != null) {
        restartScope.d = TipHeaderRecompose(data, onClose, modifier, changed)
    }
}
