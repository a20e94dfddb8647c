/*
 * Function object that adds 12dp on all four sides of a Modifier, via horizontal and vertical
 * padding.
 */
package app.chat4

import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import kotlin.jvm.internal.Lambda

object ChatPaddingUniform : Lambda<Modifier>(1), Function1<Modifier, Modifier> {
    override fun invoke(it: Modifier): Modifier = it.padding(horizontal = 12.dp, vertical = 12.dp)
}
