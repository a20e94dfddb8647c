/*
 * Holds a shared composable lambda, content, that renders ModerationAttention with one action.
 * That action closes the sheet through dismissAllowingStateLoss.
 */
package app.bottomsheet

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.fragment.app.DialogFragment
import app.dialogs.ModerationAttention

object SheetDefaults {
    /**
     * ModerationSheet holds no state, so this single instance serves every sheet that uses
     * content.
     */
    val content: ComposableLambda = composableLambdaInstance(key = -1466227914, tracked = false, block = ModerationSheet)

    object ModerationSheet : Function3<DialogFragment, Composer, Int, Unit> {
        override fun invoke(
            p1: DialogFragment,
            p2: Composer,
            p3: Int
        ) {
            runComposable(p2, 0) { ModerationAttention(DismissDialog(p1)) }
        }
    }
}
