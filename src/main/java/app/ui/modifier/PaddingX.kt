/** `px`: horizontal padding in dp, as the bottom-bar button asks for it. */
package app.ui.modifier

import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

fun Modifier.px(horizontal: Int): Modifier = padding(horizontal = horizontal.dp)

/** The horizontal inset of a screen's content sections (16 dp). */
fun Modifier.withContentInsets(): Modifier = padding(horizontal = 16.dp)
