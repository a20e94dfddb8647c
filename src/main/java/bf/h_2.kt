package bf

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableStateOf

/** The app's own helpers that the recovered code calls or extends under the scrambled name bf.h_2. */
open class h_2 {
    companion object {
        /** mutableStateOf(value). */
        @JvmStatic
        fun <T> E(value: T): MutableState<T> = mutableStateOf(value)

        /** derivedStateOf(calculation). */
        @JvmStatic
        fun <T> q(calculation: () -> T): State<T> = derivedStateOf(calculation)

        /** Compose's updateChangedFlags(flags), as compiled-form restart lambdas pass their changed flags on. */
        @JvmStatic
        @Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")
        fun M(flags: Int): Int = androidx.compose.runtime.updateChangedFlags(flags)
    }
}
