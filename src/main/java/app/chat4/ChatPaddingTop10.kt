/*
 * Function object that pads a Modifier 6dp above and below, then adds 10dp at the end side.
 */
package app.chat4

import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import kotlin.jvm.internal.Lambda

object ChatPaddingTop10 : Lambda<Modifier>(1), Function1<Modifier, Modifier> {
    override fun invoke(it: Modifier): Modifier = it.padding(vertical = 6.dp).padding(end = 10.dp)
}
