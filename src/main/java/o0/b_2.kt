// The scrambled name compiled-form code gives Compose's composable-lambda factory.
package o0

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambda

object b_2 {
    /** composableLambda: the content lambda remembered in [composer] under [key]. */
    fun b(composer: Composer, key: Int, block: Any): ComposableLambda = composableLambda(composer, key, true, block)
}
