// The scrambled names compiled-form code gives Alignment's companion (a_2.a_3).
package t0

import androidx.compose.ui.Alignment

object a_2 {
    /** Alignment.Companion. */
    object a_3 {
        val j = Alignment.CenterVertically
        val m = Alignment.Start
    }
}
