// The scrambled name compiled-form code gives Compose helpers: sp (TextUnitKt) and the invalid-applier failure of
// inline layouts (ComposablesKt.invalidApplier, published for them and not callable from Kotlin: its one throw).
package wa

import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.sp

object a_2 {
    fun x(value: Int): TextUnit = value.sp

    fun A(): Nothing = throw IllegalStateException("Invalid applier")
}
