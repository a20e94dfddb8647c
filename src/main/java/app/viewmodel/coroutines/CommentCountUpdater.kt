package app.viewmodel.coroutines

import compose.runtime.m1_2

class CommentCountUpdater(
    private val countState: m1_2<Int?>
) : Function1<Any?, Unit> {
    /**
     * A null or non-numeric count throws here, and fractions are truncated, so 3.7 becomes 3.
     */
    override fun invoke(count: Any?) {
        countState.value = (count as Number).toInt()
    }
}
