/*
 * Puts the close icon into the app toolbar and hands over the toolbar's box scope for alignment.
 */
package link.share

import androidx.compose.runtime.Composable
import app.toolbar.MyToolbar

@Composable
internal fun ShareLinkScreenContent(fragment: ShareLinkFragment) {
    MyToolbar {
        ShareLinkToolbarContent(
            scope = this@MyToolbar,
            fragment = fragment
        )
    }
}
