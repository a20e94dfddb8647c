/*
 * Starts video picking from the publish screen. It logs the select-video click, hides the
 * attachment menu and launches the file picker with the SelectVideoAndTakeImage permission action.
 */
package app.responses

import app.feed2.FragmentUtilsKt
import app.ui.filepicker.FilePickerAction
import app.permissions.PermissionAction

class PickVideoAction(val screen: PublishPostFragment) : () -> Unit {
    override fun invoke() {
        val v = screen
        FragmentUtilsKt.postActionsToActivity(v, analytics.AnalyticsEvent.ClickEvent.Media.SelectVideo)
        v.showAttachmentMenu.value = false
        v.filePicker.launch(FilePickerAction(PermissionAction.SelectVideoAndTakeImage, 1))
    }
}
