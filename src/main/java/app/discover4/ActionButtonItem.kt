package app.discover4

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.feed.ui.content

internal class ActionButtonItem(
    private val onClick: () -> Unit,
) : (LazyItemScope, androidx.compose.runtime.Composer, Int) -> Unit {
    override fun invoke(lazyItem: LazyItemScope, composer: androidx.compose.runtime.Composer, changed: Int) {
        // Wraps content with 16dp side padding and 22dp top padding, and passes clicks straight to
        // onClick.
        content(
            modifier = Modifier
                .padding(horizontal = 16.dp)
                .padding(top = 22.dp),
            onClick = onClick
        )
    }
}
