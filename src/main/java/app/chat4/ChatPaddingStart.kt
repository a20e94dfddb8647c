/*
 * Function object that adds 20dp padding on the left and right and 12dp above and below.
 */
package app.chat4

import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import kotlin.jvm.internal.Lambda

object ChatPaddingStart : Lambda<Modifier>(1), Function1<Modifier, Modifier> {
    override fun invoke(it: Modifier): Modifier = it.padding(horizontal = 20.dp, vertical = 12.dp)
}
