/*
 * Sends a message at once or after a bottom-sheet prompt. Both paths call sendMessage with the
 * same pair: a failure reports false and runs onCancel, and a success reports true and runs
 * onConfirm.
 */
package app.profile.screen

import app.bottomsheet.BottomSheetFragment
import app.bottomsheet.DialogFrame
import app.feed2.showBottomSheetSafely
import app.message.MessageToSend
import com.quasavik.androidapp.R

class SendMessageIfFunded(
    private val chatFragment: ChatFragment,
    private val message: MessageToSend,
    private val onCancel: () -> Unit,
    private val onConfirm: () -> Unit
) : () -> Unit {
    override fun invoke() {
        // For example, price 0 sends at once whatever the preference. Price 5 sends at once only
        // if the stored preference is true; otherwise the dialog is shown.
        if (chatFragment.dialogPreferences.isSendMessage() || chatFragment.chat.pricePerMessage <= 0) {
            // Бесплатный чат или диалог отключён — сразу отправляем.
            chatFragment.sendMessage(
                message,
                ChatAcceptAction(chatFragment, onCancel),
                ChatRejectAction(chatFragment, onConfirm)
            )
            return
        }
        // In the dialog's callbacks, the toggle writes the stored preference, documents runs
        // onCancel, and onSendMedia sends through ChatDialogConfirmAction.
        val dialog = BottomSheetFragment(
            DialogFrame.SendMediaDialogFrame(
                paymentUrl = chatFragment.getString(R.string.dialog_send_message_title),
                cost = chatFragment.chat.pricePerMessage.toString(),
                isNeedVatChanged = DialogPreferenceToggle(chatFragment),
                documents = ChatCallbackInvoker(onCancel),
                onSendMedia = ChatDialogConfirmAction(chatFragment, message, onCancel, onConfirm)
            ),
            null
        )
        chatFragment.showBottomSheetSafely(dialog)
    }
}
