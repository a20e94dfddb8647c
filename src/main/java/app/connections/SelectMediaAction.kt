/*
 * Launches the fragment's file picker in SelectVideoAndTakeImage mode; PermissionAction is
 * imported as PickMode.
 */
package app.connections

import app.permissions.PermissionAction as PickMode
import app.ui.filepicker.FilePickerAction

class SelectMediaAction(
    private val viewModel: OfferFragment,
) : Function0<Unit> {
    override fun invoke() {
        viewModel.filePickerLauncher
            .launch(FilePickerAction(PickMode.SelectVideoAndTakeImage))
    }
}
