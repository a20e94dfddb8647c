/*
 * Defines every bottom sheet as a SheetItem: padding paired with a composable content lambda that
 * receives the hosting BottomSheetDialogFragment. Each nested subclass fixes the padding and
 * content for one sheet and takes the data and callbacks that content needs as constructor
 * arguments. Many sheets wrap a callback so it runs first and the dialog is dismissed after. They
 * do this either inline or through ButtonActionDismiss and DismissSheetOnClick. Content is built
 * in one of two ways. Some sheets construct a renderer inside the lambda and invoke it with the
 * dialog on every run. Others hand a renderer object to composable once, when the sheet itself is
 * constructed.
 */
package bottomsheet

import androidx.annotation.StringRes
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.unit.dp
import androidx.lifecycle.MutableLiveData
import com.google.android.exoplayer2.ExoPlayer as j_2
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.quasavik.androidapp.R
import com.quasavik.androidapp.ui.viewModels.VideoPlayerViewModel
import app.result.NetworkResult
import app.feed2.CopyLinkAction
import app.feed2.ShareBitmapAction
import app.feed2.ShareTextAction
import membership5.CardKind
import app.membership5.NoopFunction
import app.profile.SubscriptionSort
import app.profile.menu.ProfileAction
import app.profile.menu.ProfileActionsSheet
import app.creator.ui.showBecomeCreatorSuccess as ProfileSheetContent
import app.creator.ui.showSocialSection
import app.creator.ui.showItemList
import app.chat.type.ChatType
import app.bottomsheet.composable
import app.repository.FollowingCountStore
import app.repository.LikesUseCase
import app.repository.RequestCardStatsUseCase
import app.ui.postcompose.PostVisibility
import app.share.SocialNetwork
import app.share.SocialNetworkType
import app.support.SupportChannel
import app.ui.balance.BalanceActionRunner
import com.quasavik.androidapp.ui.abstractClasses.mainActivity.MainActivity
import app.user.UserResponse
import app.welcome.WelcomeContent
import app.dialogs.ThanksForMediaAnswer
import app.connections.ui.ConnectionFilter
import app.ralberia.RalbeRiaUseCase
import membership5.CardData
import requestcard.RequestCardStatsState

/**
 * Holds padding plus a content lambda; the lambda receives the hosting dialog fragment, which
 * subclasses use to dismiss the sheet from inside its content.
 */
abstract class SheetItem(
    val padding: PaddingValues,
    val content: @Composable (BottomSheetDialogFragment) -> Unit,
) {

    // Default padding: 16dp horizontally, 24dp vertically.
    constructor(content: @Composable (BottomSheetDialogFragment) -> Unit) : this(
        PaddingValues(16.dp, 24.dp, 16.dp, 24.dp),
        content,
    )

    /**
     * SheetDismissContent is constructed inside the lambda, so a new one is built from the payout
     * type and runner each time the content runs, then invoked with the dialog.
     */
    class PayoutSheet(
        operationType: PayoutType,
        onPrimaryClick: BalanceActionRunner,
    ) : SheetItem(
        content = { dialog -> SheetDismissContent(operationType, onPrimaryClick)(dialog) }
    ) {
        // Each operation carries a single string resource id in textRes.
        enum class PayoutType(@StringRes val textRes: Int) {
            Payout(R.string.we_will_send_you_1),
            TopUp(R.string.we_will_withhold_1)
        }
    }


    class AttachCardResultSheet(
        result: AttachCardResult,
        sheetState: SheetStateAction
    ) : SheetItem(
        content = { BottomSheetHostContent(result, sheetState)(it) },
    ) {
        // Groups one attach-card outcome's keywords with its drawable, title and text resource
        // ids. The two keyword arrays share no entry, so a given keyword belongs to at most one
        // constant.
        enum class AttachCardResult(
            val keywords: Array<String>,
            val iconRes: Int,
            val titleRes: Int,
            val textRes: Int,
        ) {
            Success(
                keywords = arrayOf("pending", "success"),
                iconRes = R.drawable.image_success_attach_card,
                titleRes = R.string.attach_card_success_title,
                textRes = R.string.attach_card_success_text,
            ),
            Error(
                keywords = arrayOf("unsucess", "declined"),
                iconRes = R.drawable.image_error_attach_card,
                titleRes = R.string.attach_card_error_title,
                textRes = R.string.attach_card_error_text,
            ),
        }
    }


    /**
     * Every WelcomeContent callback runs the matching constructor callback first and dismisses the
     * dialog after; onBack is routed to onOpenDebugMenu. Padding is 30dp top and 20dp bottom
     * rather than the default 24dp.
     */
    class SignUpSheet(
        val onSignUpClick: () -> Unit,
        val onLogInClick: () -> Unit,
        val onHavePromoCodeClick: () -> Unit,
        val onAuthBySocialNetworkClick: (SocialNetworkType) -> Unit,
        val onOpenDebugMenu: () -> Unit,
    ) : SheetItem(
        padding = PaddingValues(16.dp, 30.dp, 16.dp, 20.dp),
        content = { dialog ->
            WelcomeContent(
                onSignUp = { onSignUpClick(); dialog.dismiss() },
                onLogIn = { onLogInClick(); dialog.dismiss() },
                onPromo = { onHavePromoCodeClick(); dialog.dismiss() },
                onSocialLogin = { network -> onAuthBySocialNetworkClick(network); dialog.dismiss() },
                onBack = { onOpenDebugMenu(); dialog.dismiss() }
            )
        }
    )


    /**
     * Padding equals the secondary constructor's default but is given explicitly; all instances
     * share the single previewAlt content lambda.
     */
    class PaddedSheet : SheetItem(
        padding = PaddingValues(16.dp, 24.dp, 16.dp, 24.dp),
        content = BottomSheetPreviews.previewAlt,
    )


    /**
     * The user name and follower action go into a SheetTextAction built on each content run and
     * invoked with the dialog.
     */
    class GetStartedSheet(
        userName: String,
        onGetMoreFollowers: NoopFunction,
    ) : SheetItem(
        content = { dialog -> SheetTextAction(userName, onGetMoreFollowers)(dialog) }
    )


    /**
     * Content calls SheetTextField directly and never uses the dialog, so nothing in this sheet
     * dismisses it; padding is 16dp on every side.
     */
    class ItemListSheet(
        additionalData: SocialNetworkType,
        data: String,
        val onItemClickListener: (String) -> Unit,
        val onClickListener: (String) -> Unit,
    ) : SheetItem(
        padding = PaddingValues(16.dp, 16.dp, 16.dp, 16.dp),
        content = { SheetTextField(additionalData, data, onItemClickListener, onClickListener) }
    ) {
        // invoke takes the same four parameter types, in the same order, as the primary
        // constructor and passes them straight through.
        companion object {
            /** The social accounts screen's form: the network, the bind code, copying it, continuing to the network. */
            operator fun invoke(network: SocialNetworkType, code: String, copyCode: (String) -> Unit, continueClick: (String) -> Unit) =
                ItemListSheet(network, code, copyCode, continueClick)
        }
    }


    /**
     * Zero horizontal and 16dp vertical padding. remember keys the wrapper on onItemClickListener,
     * so recompositions reuse the same lambda until a different listener arrives. The wrapper only
     * forwards the channel and does not dismiss the dialog.
     */
    class ItemClickSheet(
        val onItemClickListener: (SupportChannel) -> Unit,
    ) : SheetItem(
        padding = PaddingValues(vertical = 16.dp),
        content = { dialog ->
            showItemList(
                remember(onItemClickListener) {
                    { supportChannel: SupportChannel ->
                        onItemClickListener(supportChannel)
                    }
                }
            )
        }
    )


    /**
     * SheetStateBinder is built once, when this sheet is constructed, and handed to composable;
     * the owner LiveData and both callbacks stay captured by that single binder.
     */
    class CardSheet(
        owner: MutableLiveData<NetworkResult<Int>>,
        showMyConnections: () -> Unit,
        chatTitle: (String) -> Unit,
    ) : SheetItem(
        content = composable(
            SheetStateBinder(
                owner,
                showMyConnections,
                chatTitle,
            )
        )
    )


    /**
     * Zero padding; as in CardSheet, the renderer is created once per sheet instance rather than
     * per content run.
     */
    class RequestSheet(
        sheet: (CardKind) -> Unit
    ) : SheetItem(
        padding = PaddingValues(),
        content = composable(SheetItemContent(sheet)),
    )


    /**
     * Same shape as RequestSheet, but the once-built renderer receives a ChatType callback.
     */
    class FilterSheet(
        action: (ChatType) -> Unit
    ) : SheetItem(
        padding = PaddingValues(),
        content = composable(SheetResultContent(action)),
    )


    /**
     * The content and selectedState share the data MutableState, so any value written to it is
     * seen through both.
     */
    class DataItemSheet(
        data: MutableState<SubscriptionSort>,
        onItemClickListener: (SubscriptionSort) -> Unit
    ) : SheetItem(
        padding = PaddingValues(),
        content = composable(SheetSelectionContent(data, onItemClickListener)),
    ) {
        // Read-only view of that same state object: holders can read the current sort but cannot
        // assign it through this property.
        val selectedState: State<SubscriptionSort> = data
        // The same function instance the content receives.
        val onItemClick: (SubscriptionSort) -> Unit = onItemClickListener
    }


    /**
     * BottomSheetContent is constructed inside the lambda, so a new one is made and invoked with
     * the dialog on each content run.
     */
    class ItemListClickSheet(
        data: MutableState<ConnectionFilter>,
        onItemClick: (ConnectionFilter) -> Unit
    ) : SheetItem(
        padding = PaddingValues(),
        content = { BottomSheetContent(data, onItemClick)(it) },
    ) {
        // One ConnectionFilter state, the same object passed to the content, exposed read-only.
        val items: State<ConnectionFilter> = data
        // In a property initializer the constructor parameter shadows the property of the same
        // name, so this stores the callback that was passed in.
        val onItemClick: (ConnectionFilter) -> Unit = onItemClick
    }


    /**
     * Same explicit padding as PaddedSheet; the only difference is the previewDefault content.
     */
    class WideSpacedSheet : SheetItem(
        padding = PaddingValues(16.dp, 24.dp, 16.dp, 24.dp),
        content = BottomSheetPreviews.previewDefault,
    )


    /**
     * The cost string and click action are wrapped in a TitledSheetContent built on every content
     * run and invoked with the dialog.
     */
    class SubscribeSheet(
        subscribeCost: String,
        onSubscribeClick: SubscribeClickAction,
    ) : SheetItem(
        content = { dialog ->
            TitledSheetContent(subscribeCost, onSubscribeClick)(dialog)
        }
    )


    /**
     * paymentInfoLoader goes into a MembershipPaymentContent created anew each time the content
     * runs.
     */
    class PaymentSheet(
        paymentInfoLoader: () -> Unit,
    ) : SheetItem(
        content = { MembershipPaymentContent(paymentInfoLoader)(it) }
    )


    /**
     * Top 30dp and bottom 20dp with zero horizontal padding, because the named PaddingValues
     * arguments left out default to 0dp.
     */
    class DefaultSheet : SheetItem(
        padding = PaddingValues(top = 30.dp, bottom = 20.dp),
        content = BottomSheetPreviews.previewWithButton,
    ) {
        companion object {
            /**
             * Created on first access to the companion and then shared; calling DefaultSheet()
             * directly still makes separate instances.
             */
            val instance = DefaultSheet()
        }
    }


    /**
     * The first argument is positional zero padding. The edit callback runs before the dialog is
     * dismissed, and isMe reaches showSocialSection unchanged.
     */
    class EditSheet(
        isMe: Boolean,
        val onEditClickListener: () -> Unit,
    ) : SheetItem(
        PaddingValues(),
        content = { dialog ->
            showSocialSection(isMe, onEditSocialsClick = { onEditClickListener(); dialog.dismiss() })
        }
    )


    /**
     * SheetContainer receives openCommonPanel before showPurchaseSheet, the reverse of the
     * constructor order. Argument positions must therefore follow SheetContainer's parameters
     * whenever either list changes.
     */
    class CardStatsSheet(
        val cardItem: CardData,
        cardStats: RequestCardStatsState,
        postCancelClick: () -> Unit,
        showPurchaseSheet: () -> Unit,
        openCommonPanel: () -> Unit,
        cardSettings: (() -> Unit) -> Unit,
        isOwner: Boolean,
    ) : SheetItem(
        padding = PaddingValues(16.dp, 16.dp, 16.dp, 16.dp),
        content = {
            SheetContainer(
                cardItem,
                cardStats,
                postCancelClick,
                openCommonPanel,
                showPurchaseSheet,
                cardSettings,
                isOwner,
            )(it)
        },
    ) {
        // These four expose constructor callbacks under other names: onFollowClick is
        // postCancelClick, onShareClick is showPurchaseSheet, onCommentClick is openCommonPanel
        // and onMoreClick is cardSettings.
        val onFollowClick: () -> Unit = postCancelClick
        val onShareClick: () -> Unit = showPurchaseSheet
        val onCommentClick: () -> Unit = openCommonPanel
        val onMoreClick: (() -> Unit) -> Unit = cardSettings
    }


    /**
     * Content is named first, with padding 24dp vertical and zero horizontal. A null membership
     * state and the List<*> of tiers go to SheetListContent as given, and the dialog is not passed
     * on.
     */
    class TiersSheet(
        updateMembershipState: PostVisibility?,
        availableSpecificTiers: List<*>,
        tiersCallback: (PostVisibility) -> Unit,
    ) : SheetItem(
        content = { SheetListContent(updateMembershipState, availableSpecificTiers, tiersCallback) },
        padding = PaddingValues(vertical = 24.dp),
    )


    /**
     * Uses the secondary constructor's default padding with the shared previewBottom content.
     */
    class SingleSpacerSheet : SheetItem(
        content = BottomSheetPreviews.previewBottom,
    ) {
        companion object {
            /**
             * One shared instance, created when the companion is first used.
             */
            val instance = SingleSpacerSheet()
        }
    }


    /**
     * The link, both callbacks and the copy action go into a SheetPanelContent built on each
     * content run and invoked with the dialog.
     */
    class LinkSheet(
        link: String,
        shareUserResponse: () -> Unit,
        tryToOpenInsideApp: (SocialNetworkType) -> Unit,
        copyLinkAction: (String) -> Unit,
    ) : SheetItem(
        content = { SheetPanelContent(link, shareUserResponse, tryToOpenInsideApp, copyLinkAction)(it) },
    )


    /**
     * All twelve dependencies reach SheetContentRenderer, but in a different order than declared
     * here; for example, model comes before exoPlayer and shareBitmap before shareText. Positions
     * must match the renderer's signature, not this list. The renderer is built once per sheet.
     */
    class VideoCardSheet(
        myProfileId: State<Int>,
        isNftInRequestCardEnable: MutableState<Boolean>,
        exoPlayer: j_2,
        cardItem: CardData,
        cardStatsUseCase: RequestCardStatsUseCase,
        model: VideoPlayerViewModel,
        cardFollowButtonsController: FollowingCountStore,
        cardLikesController: LikesUseCase,
        cardRalbeRiaController: RalbeRiaUseCase,
        shareText: ShareTextAction,
        copyLink: CopyLinkAction,
        shareBitmap: ShareBitmapAction,
    ) : SheetItem(
        content = composable(
            SheetContentRenderer(
                cardItem,
                model,
                exoPlayer,
                cardFollowButtonsController,
                myProfileId,
                cardStatsUseCase,
                cardLikesController,
                shareBitmap,
                shareText,
                copyLink,
                isNftInRequestCardEnable,
                cardRalbeRiaController,
            )
        )
    )


    /**
     * The single callback given to ProfileSheetContent runs onItemClickListener and then dismisses
     * the dialog.
     */
    class ClickSheet(
        val onItemClickListener: () -> Unit,
    ) : SheetItem(
        padding = PaddingValues(16.dp, 24.dp, 16.dp, 24.dp),
        content = { dialog -> ProfileSheetContent({ onItemClickListener(); dialog.dismiss() }) }
    )


    /**
     * Zero padding; a SheetHideContent holding navigateToStartScreen is built once per sheet.
     */
    class ListSheet(
        navigateToStartScreen: () -> Unit,
    ) : SheetItem(
        padding = PaddingValues(),
        content = composable(SheetHideContent(navigateToStartScreen))
    )


    /**
     * Default padding; a SheetActionsContent holding showPopup is built once per sheet.
     */
    class HintSheet(
        showPopup: () -> Unit,
    ) : SheetItem(
        content = composable(SheetActionsContent(showPopup))
    )


    /**
     * onCheckedStateChange defaults to a no-op so callers may omit it. All four values reach a
     * SheetStateContent built on every content run, and none of them is wrapped with a dismiss
     * here.
     */
    class ShowAgainSheet(
        thanksForMediaAnswer: ThanksForMediaAnswer,
        val onNotShowAgainClick: () -> Unit,
        val makeItemPublic: () -> Unit,
        val onCheckedStateChange: (Boolean) -> Unit = {},
    ) : SheetItem(
        content = { SheetStateContent(thanksForMediaAnswer, onNotShowAgainClick, makeItemPublic, onCheckedStateChange)(it) }
    )


    /**
     * Only horizontal padding (15dp). Opening a network runs the callback, then dismisses. Button
     * actions go through ButtonActionDismiss, which dismisses right after forwarding.
     * DismissSheetOnClick gives ProfileActionsSheet a plain close action.
     */
    class SocialSheet(
        data: UserResponse,
        val onOpenSocialNetworkClick: (SocialNetworkType, SocialNetwork) -> Unit,
        val onButtonClick: (ProfileAction, () -> Unit, (() -> Unit)?) -> Unit,
    ) : SheetItem(
        padding = PaddingValues(horizontal = 15.dp),
        content = { dialog ->
            ProfileActionsSheet(
                data,
                { type, network -> onOpenSocialNetworkClick(type, network); dialog.dismiss() },
                ButtonActionDismiss(onButtonClick, dialog),
                DismissSheetOnClick(dialog),
            )
        }
    )


    /**
     * The launcher, which takes the MainActivity, is wrapped in a SupportMailContent built on each
     * content run and invoked with the dialog.
     */
    class PromoSheet(
        launcher: (MainActivity) -> Unit,
    ) : SheetItem(
        content = { SupportMailContent(launcher)(it) }
    )
}
