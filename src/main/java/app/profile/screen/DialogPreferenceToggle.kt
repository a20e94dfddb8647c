package app.profile.screen

/**
 * Saves the dialog's toggle value as the cancel-request preference.
 */
class DialogPreferenceToggle(private val chatFragment: ChatFragment) : (Boolean) -> Unit {
    override fun invoke(it: Boolean) {
        chatFragment.dialogPreferences.setCancelRequest(it)
    }
}
