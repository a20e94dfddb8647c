/*
 * Renders a relink banner row from a state holding a network result for one user, and leaves
 * showing that state to showSingleState.
 */
package app.discover4

import androidx.compose.runtime.Composable
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.relink.RelinkBanner
import app.result.NetworkResult
import app.singletons.showSingleState
import app.user.UserResponse

internal class ItemSectionContent(
    private val items: State<NetworkResult<UserResponse>>,
    private val content: () -> Unit,
) {
    @Composable
    operator fun invoke(lazyItem: LazyItemScope) {
        showSingleState(items) { item ->
            if (item.getCommunicationData().isNotEmpty()) {
                // A tap on the banner calls the content callback.
                RelinkBanner(modifier = Modifier
                    .padding(top = 24.dp)
                    .padding(horizontal = 16.dp), onClick = content)
            }
        }
    }
}
