/*
 * Holds the empty row content used as LineTextAndButtonRow's default content slot.
 */
package app.ui.textfield

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable

internal object DefaultContentHolder {
    val defaultContent: @Composable RowScope.() -> Unit = EmptyRowContent
}
