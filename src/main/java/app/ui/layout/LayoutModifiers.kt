/** Layout modifiers under the names the request form calls: padding in dp, a screen's background colour. */
package app.ui.layout

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

fun Modifier.paddingDp(all: Int): Modifier = padding(all.dp)

fun Modifier.screenBackground(color: Color): Modifier = background(color)
