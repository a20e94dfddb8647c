@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")
package app.creator.ui

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import kotlin.jvm.internal.Lambda

// Re-runs the tip item with the captured arguments when its scope recomposes
class TipItemRecomposeLambda(val first : Int, val second : Int, val flags : Int) : Lambda<Unit>(2), (Composer, Int) -> Unit {
   override fun invoke(composer: Composer, changed : Int) {
         // Ignores the incoming changed value and passes the captured flags with the lowest bit
         // set.
         HowItWorksScreens.showTipItem(first, second, updateChangedFlags(this.flags or 1), composer)
   }
}
