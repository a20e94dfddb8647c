/*
 * Stores a count given as Any? into an Int? state; null or non-Number input makes the cast throw.
 */
package app.viewmodel.coroutines

import androidx.compose.runtime.MutableState

class CommentCountUpdater(
    private val countState: MutableState<Int?>
) : Function1<Any?, Unit> {
    override fun invoke(count: Any?) {
        countState.value = (count as Number).toInt()
    }
}
