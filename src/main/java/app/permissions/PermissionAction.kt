package app.permissions

import android.Manifest
import bottomsheet.BottomSheetButton.SheetItem

/** What a file pick asks for: the permissions (before and from Android 13) and the picker sheet's buttons. */
enum class PermissionAction(val permissions: List<String>, val mediaPermissions: List<String>, val sheets: List<SheetItem>) {
    TakeImageAndSelectImage(
        listOf(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE),
        listOf(Manifest.permission.CAMERA, Manifest.permission.READ_MEDIA_IMAGES),
        listOf(SheetItem.CAMERA, SheetItem.PHOTO, SheetItem.CANCEL),
    ),
    SelectVideo(
        listOf(Manifest.permission.READ_EXTERNAL_STORAGE),
        listOf(Manifest.permission.READ_MEDIA_VIDEO),
        listOf(SheetItem.VIDEO, SheetItem.CANCEL),
    ),
    SelectVideoAndTakeImage(
        listOf(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE),
        listOf(Manifest.permission.CAMERA, Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO),
        listOf(SheetItem.CAMERA, SheetItem.PHOTO, SheetItem.VIDEO, SheetItem.CANCEL),
    ),
    /** The profile edit's avatar: camera or photo, as TakeImageAndSelectImage (SheetItem has no delete button). */
    DeleteAvatarTakeImageAndSelectImage(
        TakeImageAndSelectImage.permissions, TakeImageAndSelectImage.mediaPermissions, TakeImageAndSelectImage.sheets,
    ),
}
