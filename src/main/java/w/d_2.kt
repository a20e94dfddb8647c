// The scrambled name compiled-form code gives Arrangement.
package w

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.ui.unit.dp

object d_2 {
    val a = Arrangement.Start

    /** spacedBy(space dp). */
    fun g(space: Float) = Arrangement.spacedBy(space.dp)
}
