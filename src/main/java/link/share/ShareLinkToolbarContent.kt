/*
 * Draws the toolbar close icon at the end edge and sends its clicks to back-press handling.
 */
package link.share

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.ui.loading.createRoundClickable
import app.ui.icons.IconImage
import com.quasavik.androidapp.R

@Composable
internal fun ShareLinkToolbarContent(
    scope: BoxScope,
    fragment: ShareLinkFragment
) {
    IconImage(
        iconRes = R.drawable.ic_close,
        modifier = with(scope) {
            Modifier.align(Alignment.CenterEnd)
        }.padding(end = 16.dp).createRoundClickable(
            onClick = ShareLinkBackAction(fragment)
        )
    )
}
