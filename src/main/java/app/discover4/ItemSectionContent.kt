package app.discover4

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.relink.RelinkBanner
import app.result.NetworkResult
import app.ui.singletons.showSingleState
import app.user.UserResponse

/**
 * Lazy-list item body built from the user result state; tapping the banner calls content.
 */
internal class ItemSectionContent(
    private val items: State<NetworkResult<UserResponse>>,
    private val content: () -> Unit,
) : (LazyItemScope, androidx.compose.runtime.Composer, Int) -> Unit {
    override fun invoke(lazyItem: LazyItemScope, composer: androidx.compose.runtime.Composer, changed: Int) {
        showSingleState(items) { item ->
            if (item.communicationData.isNotEmpty()) {
                // Drawn only when the loaded user's communicationData is non-empty; otherwise this
                // item emits nothing.
                RelinkBanner(modifier = Modifier
                    .padding(top = 24.dp)
                    .padding(horizontal = 16.dp), onClick = content)
            }
        }
    }
}
