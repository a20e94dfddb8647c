/*
 * Fills the share screen's bottom bar with the copy-link button inside a button container.
 */
package link.share

import androidx.compose.runtime.Composable
import app.content.ButtonContainer as AppButtonContainer

@Composable
internal fun ShareLinkBarContent(fragment: ShareLinkFragment) {
    AppButtonContainer {
        ShareLinkButtonContent(fragment = fragment)
    }
}
