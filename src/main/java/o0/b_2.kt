// The scrambled name compiled-form code gives Compose's composable-lambda factory.
package o0

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambda
import androidx.compose.runtime.internal.composableLambdaInstance

object b_2 {
    /** composableLambda: the content lambda remembered in [composer] under [key]. */
    fun b(composer: Composer, key: Int, block: Any): ComposableLambda = composableLambda(composer, key, true, block)

    /** composableLambdaInstance: a content lambda made outside composition (the pay-tag page's list items). */
    fun c(tracked: Boolean, key: Int, block: Any): ComposableLambda = composableLambdaInstance(key, tracked, block)
}
