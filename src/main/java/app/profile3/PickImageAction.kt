/*
 * Starts a profile photo change: it logs the click, pauses video playback, then launches the file
 * picker with the TakeImageAndSelectImage permission action and 1.
 */
package app.profile3

import analytics.AnalyticsEvent
import app.feed2.postActionsToActivity
import app.permissions.PermissionAction
import app.ui.filepicker.FilePickerAction

class PickImageAction(
    private val host: ProfileFragment
) : () -> Unit {
    override fun invoke() {
        postActionsToActivity(host, AnalyticsEvent.ClickEvent.ProfileEvents.ChangePhotoClick)
        host.videoPlayerViewModel.value.pausePlayback()
        host.filePicker.launch(FilePickerAction(PermissionAction.TakeImageAndSelectImage, 1))
    }
}
