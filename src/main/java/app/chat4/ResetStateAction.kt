/*
 * No-argument action that sets the three state holders to "free", false and false. These are the
 * same defaults as ChatBubble's text, expanded and highlighted parameters.
 */
package app.chat4

import androidx.compose.runtime.MutableState
import kotlin.jvm.internal.Lambda

class ResetStateAction(
    val status: MutableState<String>,
    val expanded: MutableState<Boolean>,
    val highlighted: MutableState<Boolean>,
) : Lambda<Unit>(0), Function0<Unit> {
    override fun invoke() {
        status.value = "free"
        expanded.value = false
        highlighted.value = false
    }
}
