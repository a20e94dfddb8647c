package bottomsheet

import app.bottomsheet.DialogFrame

/** A sheet to show: its content frame and what runs when it is dismissed (app.bottomsheet.BottomSheetFragment). */
typealias BottomSheetData = app.bottomsheet.BottomSheetFragment

/** The delete-account screen's sheets, drawn by app.bottomsheet.DialogFrame. */
object BottomSheetType {
    /** Memberships with subscribers block the deletion: cancel, or open the memberships. */
    fun ActiveMemberships(onOpenMemberships: () -> Unit): DialogFrame = DialogFrame.TextDialogFrame(onOpenMemberships)

    /** The last confirmation: cancel, or delete. */
    fun ConfirmDeletion(onDelete: () -> Unit): DialogFrame = DialogFrame.DeleteDialogFrame(onDelete)

    /** The tEGO wallet's claim sheet: its button opens the website. */
    fun OpenWebsiteAction(onOpen: app.wallet.OpenWebsiteAction): DialogFrame = DialogFrame.OpenWebsiteDialogFrame(onOpen)
}
