/*
 * Binds one chip's type to the selection handler, so a click reports that type.
 */
package app.offers.ui

import app.communication.CommunicationType
import kotlin.jvm.internal.Lambda

class TypeClickCallback(
    private val onTypeSelected: Function1<CommunicationType?, Unit>,
    private val type: CommunicationType?
) : Lambda<Unit>(0), Function0<Unit> {
    override fun invoke() =
        onTypeSelected(type)
}
