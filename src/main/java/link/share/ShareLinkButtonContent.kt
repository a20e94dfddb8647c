package link.share

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import app.text.UiText
import app.content.Button
import com.quasavik.androidapp.R

@Composable
internal fun ColumnScope.ShareLinkButtonContent(
    fragment: ShareLinkFragment
) {
    Button(
        text = UiText.Resource.of(R.string.copy_link),
        action = ShareLinkCopyListener(fragment)
    )
}
