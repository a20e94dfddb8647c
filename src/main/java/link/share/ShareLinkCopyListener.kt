/*
 * Copies the fragment's linkTag to the clipboard with a success message and ignores the button
 * state it receives.
 */
package link.share

import app.feed2.copyTextToClipboard
import app.ui.state.ActiveState

internal class ShareLinkCopyListener(
    private val fragment: ShareLinkFragment
) : Function1<ActiveState, Unit> {
    override fun invoke(state: ActiveState) {
        fragment.copyTextToClipboard(
            label = "Link",
            text = fragment.linkTag,
            successText = "Copied"
        )
    }
}
