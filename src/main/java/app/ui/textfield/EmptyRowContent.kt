/*
 * Composable RowScope slot that emits nothing, so a row gets no extra content.
 */
package app.ui.textfield

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable

internal val EmptyRowContent: @Composable RowScope.() -> Unit = {}
