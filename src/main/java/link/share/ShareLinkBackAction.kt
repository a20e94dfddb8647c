/*
 * Click handler for the close icon that routes to the fragment's back-press handling.
 */
package link.share

internal class ShareLinkBackAction(
    private val fragment: ShareLinkFragment
) : Function0<Unit> {
    override fun invoke() {
        fragment.handleBackPress()
    }
}
