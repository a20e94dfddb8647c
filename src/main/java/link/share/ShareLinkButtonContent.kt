/*
 * Renders a single copy-link button in column scope; clicking it copies the fragment's link
 * through ShareLinkCopyListener.
 */
package link.share

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import app.resources.StringResource as UiText
import app.content.Button
import com.quasavik.androidapp.R

@Composable
internal fun ColumnScope.ShareLinkButtonContent(
    fragment: ShareLinkFragment
) {
    Button(
        text = UiText.Resource.of(R.string.copy_link),
        onClick = ShareLinkCopyListener(fragment)
    )
}
