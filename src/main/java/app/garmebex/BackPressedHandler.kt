/*
 * Wraps ProfileFragment.onBackPressed as a no-argument function value.
 */
package app.garmebex

class BackPressedHandler(private val receiver: ProfileFragment): () -> Unit {
    override fun invoke() {
        receiver.onBackPressed()
    }
}
