/*
 * Wraps content in a Box that fills the width and is at least 55dp tall; the caller's modifier
 * comes first, so a fixed size it sets takes precedence over that minimum.
 */
package app.toolbar

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

@Composable
fun ScaffoldContainer(
    modifier: Modifier = Modifier,
    content: @Composable BoxScope.() -> Unit
) {
    Box(
        modifier = modifier.heightIn(min = 55.dp).fillMaxWidth(),
        content = content
    )
}
