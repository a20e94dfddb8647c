/*
 * Passes the back action to the offer edit fragment's own back handling.
 */
package app.offer.edit

class OfferBackPressHandler(private val fragment: OfferEditFragment) : () -> Unit {
    override fun invoke() {
        fragment.onBackPressed()
    }
}
