/*
 * Events the picker reports to its screen: sheet clicks, selected files, cancel, gallery and
 * denied permissions.
 */
package app.ui.filepicker

import bottomsheet.BottomSheetButton.SheetItem

sealed class FilePickerEvent {
    class ButtonClicked(bottomSheetButton: SheetItem) : FilePickerEvent()
    class FilesSelected(val files: List<AttachmentUri>) : FilePickerEvent()

    object Cancel : FilePickerEvent()
    object Gallery : FilePickerEvent()
    object PermissionDenied : FilePickerEvent()
}
