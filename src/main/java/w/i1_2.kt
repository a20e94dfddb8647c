// The scrambled name compiled-form code gives the size modifiers (SizeKt).
package w

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.ui.Modifier

object i1_2 {
    /** fillMaxWidth(). */
    fun g(modifier: Modifier): Modifier = modifier.fillMaxWidth()
}
