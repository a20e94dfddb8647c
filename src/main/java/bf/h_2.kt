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

        private val updateChangedFlags =
            Class.forName("androidx.compose.runtime.RecomposeScopeImplKt").getMethod("updateChangedFlags", Int::class.java)

        /** Compose's updateChangedFlags, which a restart block applies to its changed flags (published for generated code only). */
        @JvmStatic
        fun M(flags: Int): Int = updateChangedFlags.invoke(null, flags) as Int
    }
}
