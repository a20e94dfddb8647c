/*
 * Defines the dialogs that a bottom sheet can show, as a sealed set of frames that each hold one
 * composable taking the hosting DialogFragment. Each frame's constructor gets the screen's
 * callbacks and wraps them into button handlers that also call dismiss() on that fragment, in an
 * order fixed per frame. Some frames build their content once at construction through
 * composable(...), while others create their content object again on each composition.
 * Confirmation, RequestPrice and Unfollow reuse SendMediaDialogFrame's content rather than
 * defining their own layout. ActionSheetType and the typealias expose some of these frames under
 * other names.
 */
package app.bottomsheet

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp
import androidx.fragment.app.DialogFragment
import app.accountpayment.PaymentAction
import app.balance.CancelRemoveCardHandler
import app.balance.RemoveCardPopupLauncher
import app.garmebex.DeleteOfferTask
import app.dialog.ShowCancelRequest
import app.dialogs.CompleteProfileDialog
import app.dialogs.CreateRequestDialogContent
import app.dialogs.DeleteAccountDialogContent
import app.dialogs.DeletePostDialog
import app.dialogs.LinkRedirectDialog
import app.dialogs.SkipTutorial
import app.feed2.DialogsLoadingEnabler
import app.feed2.UnitNoOpAction
import app.kyc.AccountNotVerifiedContent
import app.kyc.PleaseContactUsContent
import app.reject.RejectDialog
import app.ui.kyc.KycOpenLambda
import app.ui.kyc.KycRetryLambda
import app.ui.kyc.SupportEmailLambda
import app.wallet.OpenWebsiteAction
import com.quasavik.androidapp.R
import deleteaccount.ShowMainScreenAction
import membership3.ConfirmSaveAction
import membership3.EmptyAction

/**
 * A subclass passes in only the content lambda; the fragment it receives is what button handlers
 * dismiss, so content can close its own dialog without holding any other reference.
 */
sealed class DialogFrame(val content: @Composable (DialogFragment) -> Unit) {
    /**
     * The same 16dp inset on all four sides for every frame, since no subclass overrides it.
     */
    val padding = PaddingValues(16.dp, 16.dp, 16.dp, 16.dp)

    /**
     * The content is built once, when the frame is constructed, by wrapping the retry callback in
     * DismissSheetLambda and handing that to composable.
     */
    class NoticeDialogFrame(onConfirm: KycRetryLambda) : DialogFrame(
        composable(DismissSheetLambda(onConfirm))
    )
    /**
     * DialogActionsContent is created again on each composition and then invoked with the hosting
     * fragment.
     */
    class TextDialogFrame(loader: ShowMainScreenAction) : DialogFrame({ DialogActionsContent(loader)(it) })

    /**
     * The handlers reach DialogButtonsContent in the order cancel, remove, which is the reverse of
     * this constructor's order.
     */
    class ChoiceDialogFrame(
        remove: RemoveCardPopupLauncher,
        cancel: CancelRemoveCardHandler,
    ) : DialogFrame({ DialogButtonsContent(cancel, remove)(it) })

    class InfoDialogFrame(task: DeleteOfferTask) : DialogFrame(composable(SheetContentLambda(task)))

    /**
     * Continue dismisses first and then runs its callback, cancel runs its callback first and then
     * dismisses, and checkbox changes are only forwarded while the dialog stays open.
     */
    class ContinueDialogFrame(
        onContinueClick: () -> Unit,
        onCancelClick: () -> Unit,
        onCheckedStateChange: (Boolean) -> Unit,
    ) : DialogFrame(
        content = { dialog ->
            CompleteProfileDialog(
                onContinueClick = { dialog.dismiss(); onContinueClick() },
                onCancelClick = { onCancelClick(); dialog.dismiss() },
                onCheckedStateChange = { onCheckedStateChange(it) },
            )
        }
    )

    /**
     * Both buttons run the caller's callback before dismissing. ShowCancelRequest takes its
     * arguments by position: close handler, checkbox handler, then cancel handler.
     */
    class CancelCloseDialogFrame(
        onCancelClick: () -> Unit,
        onCloseClick: () -> Unit,
        onCheckedStateChange: (Boolean) -> Unit,
    ) : DialogFrame(
        content = { dialog ->
            val onCloseClickExtended = {
                onCloseClick()
                dialog.dismiss()
            }
            val onCancelClickExtended = {
                onCancelClick()
                dialog.dismiss()
            }
            ShowCancelRequest(
                onCloseClickExtended,
                { onCheckedStateChange(it) },
                onCancelClickExtended
            )
        }
    )

    /**
     * Only cancel closes this dialog; each checkbox change goes to loadingEnabler and leaves the
     * dialog showing.
     */
    class ActionDialogFrame(
        loadingEnabler: DialogsLoadingEnabler,
    ) : DialogFrame(
        content = { dialog ->
            CreateRequestDialogContent(
                onCancelClick = { dialog.dismiss() },
                onCheckedStateChange = { loadingEnabler(it) },
            )
        }
    )

    /**
     * A single shared instance whose content comes from SheetDefaults.content.
     */
    object EmptyDialogFrame : DialogFrame(composable(SheetDefaults.content))


    /**
     * Delete dismisses the dialog before calling onDeleteClick; cancel only dismisses.
     */
    class DeleteDialogFrame(
        onDeleteClick: () -> Unit,
    ) : DialogFrame(
        content = { dialog ->
            DeleteAccountDialogContent(
                onCancelClick = { dialog.dismiss() },
                onDeleteClick = { dialog.dismiss();onDeleteClick() },
            )
        }
    )

    /**
     * The first handler only dismisses; the second calls open() and then dismisses.
     */
    class ReportDialogFrame(
        open: KycOpenLambda,
    ) : DialogFrame(
        content = { dialog ->
            AccountNotVerifiedContent(
                { dialog.dismiss() },
                {
                    open()
                    dialog.dismiss()
                },
            )
        }
    )

    /**
     * DeletePostDialog.show gets the cancel handler first and the delete handler second. Delete
     * runs the callback before dismissing.
     */
    class DeletePostDialogFrame(
        onDeletePostClick: UnitNoOpAction,
    ) : DialogFrame(
        content = { dialog ->
            DeletePostDialog.show(
                { dialog.dismiss() },
                {
                    onDeletePostClick()
                    dialog.dismiss()
                },
            )
        }
    )

    /**
     * A null save callback runs nothing before the dialog closes.
     */
    class CancelConfirmDialogFrame(
        onCancelClick: EmptyAction,
        save: ConfirmSaveAction?,
    ) : DialogFrame(composable(TwoActionSheet(onCancelClick, save ?: {})))

    /**
     * onOpenClick is kept as a public property. It receives the value that LinkRedirectDialog
     * hands back, and it runs before the dialog is dismissed.
     */
    class OpenLinkDialogFrame(
        link: String,
        val onOpenClick: (String) -> Unit,
    ) : DialogFrame(
        content = { dialog ->
            LinkRedirectDialog(
                link,
                onCancelClick = { dialog.dismiss() },
                onLinkOpenClick = {
                    onOpenClick(it)
                    dialog.dismiss()
                },
            )
        }
    ) {

    }


    /**
     * Like InfoDialogFrame, this content is built once at construction from the given action.
     */
    class PaymentDialogFrame(action: PaymentAction) : DialogFrame(composable(SheetToggleLambda(action)))

    /**
     * The dialog is dismissed before the reason is passed on. For example, a reason of "  "
     * arrives as null, while "late" arrives unchanged.
     */
    class DeclineDialogFrame(val onDeclineClick: (String?) -> Unit) : DialogFrame(
        content = { dialog ->
            RejectDialog(
                onCancelClick = { dialog.dismiss() },
                onDeclineClick = {
                    dialog.dismiss()
                    // a blank reason is reported as no reason
                    onDeclineClick(it.takeIf { it.isNotBlank() })
                }
            )
        }
    )

    /**
     * Cancel runs its callback and then dismisses, while skip dismisses and then runs its
     * callback.
     */
    class SkipCancelDialogFrame(
        val onSkipClick: () -> Unit,
        val onCancelClick: () -> Unit,
    ) : DialogFrame(
        content = { dialog ->
            val onCancelClickExtended = {
                onCancelClick()
                dialog.dismiss()
            }
            val onSkipClickExtended = {
                dialog.dismiss()
                onSkipClick()
            }
            SkipTutorial(
                onCancelClick = onCancelClickExtended,
                onSkipClick = onSkipClickExtended,
            )
        }
    )

    /**
     * The content's single action calls support() and then closes the dialog.
     */
    class RatingDialogFrame(support: SupportEmailLambda) : DialogFrame(
        content = { dialog ->
            PleaseContactUsContent {
                support()
                dialog.dismiss()
            }
        }
    )


    /**
     * Only paymentUrl, isNeedVatChanged and onSendMedia have no default. With the defaults, cost
     * is "" and the three Int parameters are string resource ids.
     */
    class SendMediaDialogFrame(
        paymentUrl: String,
        cost: String = "",
        priceUa: Int = R.string.dialog_send_media_subtitle,
        priceEur: Int = R.string.cancel,
        priceUsdt: Int = R.string.dialog_send_btn,
        isNeedVat: Boolean = false,
        isNeedVatChanged: (Boolean) -> Unit,
        documents: (() -> Unit)? = null,
        onSendMedia: () -> Unit,
    ) : DialogFrame({
        // The arguments go by position as priceEur, priceUsdt, priceUa, which differs from the
        // order they are declared in; the content object is created on each composition and
        // invoked with the fragment.
        ConfirmDialogContent(
            priceEur,
            priceUsdt,
            priceUa,
            cost,
            paymentUrl,
            documents,
            onSendMedia,
            isNeedVatChanged,
            isNeedVat
        )(it)
    })


    /**
     * DismissButtonContent is created on each composition from the website action and called with
     * the hosting fragment.
     */
    class OpenWebsiteDialogFrame(websiteAction: OpenWebsiteAction) : DialogFrame({ DismissButtonContent(websiteAction)(it) })

    // Added for app/responses/PublishPostFragment.kt (its publish confirmation).
    /** [SendMediaDialogFrame] under the names the publish screen gives its parameters: the plain [subtitle] shows when [showDontAsk]. */
    class Confirmation(
        title: String,
        subtitle: Int,
        cancelText: Int,
        confirmText: Int,
        showDontAsk: Boolean,
        onDontAskChanged: (Boolean) -> Unit,
        onCancel: () -> Unit,
        onConfirm: () -> Unit,
    ) : DialogFrame(
        SendMediaDialogFrame(title, "", subtitle, cancelText, confirmText, showDontAsk, onDontAskChanged, onCancel, onConfirm).content
    )

    // Added for app/feed2/ResponseActions.kt.
    /** The unfollow confirmation; [onConfirm] gets whether "don't ask again" was ticked. */
    class Unfollow(onConfirm: (Boolean) -> Unit) : DialogFrame(unfollowContent(onConfirm))

    /** A response's request price ([price]); confirming opens the request. */
    class RequestPrice(price: String, onOpenRequest: () -> Unit) : DialogFrame(
        Confirmation(price, R.string.Request, R.string.cancel, R.string.Request, false, {}, {}, onOpenRequest).content
    )
}

/** [DialogFrame.Unfollow]'s content: the confirmation remembers the "don't ask again" tick until confirmed. */
private fun unfollowContent(onConfirm: (Boolean) -> Unit): @Composable (DialogFragment) -> Unit {
    // A one-element array serves as a mutable box that both lambdas capture: the checkbox handler
    // writes it and the confirm handler reads it. Ticking and then confirming calls
    // onConfirm(true); never ticking gives false. The box lives as long as this content lambda, so
    // one Unfollow instance keeps its last value.
    val dontAsk = BooleanArray(1)
    // The title is empty and showDontAsk is true so the checkbox appears; the cancel callback adds
    // nothing.
    return DialogFrame.Confirmation("", R.string.are_you_sure_to_unfollow, R.string.cancel, R.string.unfollow, true, { dontAsk[0] = it }, {}, { onConfirm(dontAsk[0]) }).content
}

/** The sheet and its frames under the names the KYC check (app.ui.kyc.CheckKycStatusJob) imports. */
typealias ActionBottomSheet = BottomSheetFragment
/**
 * These functions share the nested classes' names, so callers write
 * ActionSheetType.ReportDialogFrame(...) as a call. Each one only constructs the matching
 * DialogFrame subclass with the same argument.
 */
object ActionSheetType {
    fun ReportDialogFrame(open: KycOpenLambda) = DialogFrame.ReportDialogFrame(open)
    fun NoticeDialogFrame(onConfirm: KycRetryLambda) = DialogFrame.NoticeDialogFrame(onConfirm)
    fun RatingDialogFrame(support: SupportEmailLambda) = DialogFrame.RatingDialogFrame(support)
}
