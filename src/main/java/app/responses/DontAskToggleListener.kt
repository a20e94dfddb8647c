/*
 * Stores the dialog's dont-ask checkbox; while true, publishing skips the confirmation sheet.
 */
package app.responses

class DontAskToggleListener(private val fragment: PublishPostFragment) : (Boolean) -> Unit {
    override fun invoke(isChecked: Boolean) {
        fragment.myDialogPreferences.isSelfPostPublish = isChecked
    }
}
