package app.profile.screen

/**
 * Saves the dialog's toggle value as the send-message preference.
 */
class DialogPreferenceToggle(private val chatFragment: ChatFragment) : (Boolean) -> Unit {
    override fun invoke(it: Boolean) {
        chatFragment.dialogPreferences.setSendMessage(it)
    }
}
