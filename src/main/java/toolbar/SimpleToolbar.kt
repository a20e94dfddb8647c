/** The plain toolbar under the name the design-system screen (designsystem.DebugDesignSystemFragment) calls it by. */
package toolbar

import androidx.compose.runtime.Composable
import app.toolbar.showSimpleToolbar

@Composable
fun SimpleToolbar(onBackClick: () -> Unit, title: String) = showSimpleToolbar(onBackClick, title)
