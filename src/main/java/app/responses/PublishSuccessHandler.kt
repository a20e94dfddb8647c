package app.responses

/** After a post published with a pay tag: when the send-media sheet closes, the publish screen closes too. */
class PublishSuccessHandler(private val fragment: PublishPostFragment) : () -> Unit {
    override fun invoke() = fragment.handleBackPress()
}
