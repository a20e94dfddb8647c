/*
 * Describes what a file picker should do: its permission set and its select type.
 */
package app.ui.filepicker

import app.permissions.PermissionAction

data class FilePickerAction(
    val permissionAction: PermissionAction,
    val selectType: Int = SelectTypes.PHOTO_OR_VIDEO,
)
