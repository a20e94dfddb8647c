/*
 * Int consumer that drops every value; PayTagCardsSourceFactory uses it to ignore total counts.
 */
package app.viewmodel.coroutines

internal object NoOpIntConsumer : (Int) -> Unit {
    override fun invoke(value: Int) {
    }
}
