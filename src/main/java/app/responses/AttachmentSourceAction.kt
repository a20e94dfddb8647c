/*
 * Runs when the user asks to attach media to a response. It logs the click with the buyer's
 * profile id, the order id and the communication type, then opens the file picker in a permission
 * mode that matches the order's communication type.
 */
package app.responses

import app.communication.CommunicationType
import app.feed2.FragmentUtilsKt
import app.ui.filepicker.FilePickerAction
import app.media2.MediaResponseItem
import app.permissions.PermissionAction

class AttachmentSourceAction(val request: MediaResponseItem, val screen: MediaResponseFragment) : () -> Unit {
    override fun invoke() {
        val v = screen
        FragmentUtilsKt.postActionsToActivity(v, analytics.AnalyticsEvent.ClickEvent.ResponseDialog.AttachMedia(
            request.buyer.profile.id,
            request.order?.id,
            request.order?.communicationType?.analyticsName
        ))
        val communicationType = request.order?.communicationType
        val s = v.filePicker
        // Only image and video orders open the picker. Any other type, or a missing order, does
        // nothing after the analytics event.
        when (communicationType) {
            CommunicationType.Image -> {
                s.launch(FilePickerAction(PermissionAction.TakeImageAndSelectImage, 1))
            }
            CommunicationType.Video -> {
                s.launch(FilePickerAction(PermissionAction.SelectVideo, 1))
            }
            else -> {}
        }
    }
}
