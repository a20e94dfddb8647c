/*
 * A click on the All chip reports null, which clears the selection and shows every offer.
 */
package app.offers.ui

import app.communication.CommunicationType
import kotlin.jvm.internal.Lambda

class TypeSelectedCallback(
    private val onTypeSelected: Function1<CommunicationType?, Unit>
) : Lambda<Unit>(0), Function0<Unit> {
    override fun invoke() {
        onTypeSelected(null)
    }
}
