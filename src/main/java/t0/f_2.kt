// The scrambled names compiled-form code gives Modifier's then (e0) and Alignment's companion (a_2.a_3).
package t0

import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

/** then. */
fun Modifier.e0(other: Modifier): Modifier = then(other)

object a_2 {
    /** Alignment.Companion. */
    object a_3 {
        val j = Alignment.CenterVertically
        val m = Alignment.Start
    }
}
