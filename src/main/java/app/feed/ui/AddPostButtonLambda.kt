/*
 * Holds a click callback and a modifier, and its composable invoke draws NftInfoBanner with both
 * passed through unchanged.
 */
package app.feed.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

class AddPostButtonLambda(
    private val onAddClick: () -> Unit,
    private val modifier: Modifier,
) {
    @Composable
    operator fun invoke() {
        NftInfoBanner(
            onClick = onAddClick,
            modifier = modifier
        )
    }
}
