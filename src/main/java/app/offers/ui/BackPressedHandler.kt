/*
 * Zero-argument callback that forwards each call to the fragment's onBackPressed().
 */
package app.offers.ui

import kotlin.jvm.internal.Lambda

class BackPressedHandler(
    private val fragment: SelectOfferFragment
) : Lambda<Unit>(0), Function0<Unit> {
    override fun invoke() {
        fragment.onBackPressed()
    }
}
