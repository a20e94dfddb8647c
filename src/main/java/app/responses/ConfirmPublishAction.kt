package app.responses

/** The publish confirmation sheet's confirm: publishes, telling whether "don't ask again" was checked there. */
class ConfirmPublishAction(private val fragment: PublishPostFragment) : () -> Unit {
    override fun invoke() = fragment.submitPost(dontAskChecked = fragment.myDialogPreferences.isSelfPostPublish)
}
