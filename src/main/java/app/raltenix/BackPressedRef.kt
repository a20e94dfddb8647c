/*
 * Exposes the fragment's onBackPressed as a plain no-argument function value.
 */
package app.raltenix

class BackPressedRef(private val receiver: RalteNixFragment) : () -> Unit {
    override fun invoke() {
        (receiver as RalteNixFragment).onBackPressed()
    }
}
