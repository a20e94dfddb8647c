/*
 * True when the selected type equals this chip's type; a null type would match the no-selection
 * state, as IsTypeNullState does.
 */
package app.offers.ui

import androidx.compose.runtime.State
import app.communication.CommunicationType
import kotlin.jvm.internal.Lambda

class IsTypeSelectedState(
    private val selectedType: State<CommunicationType?>,
    private val type: CommunicationType?
) : Lambda<Boolean>(0), Function0<Boolean> {
    override fun invoke(): Boolean =
        selectedType.value == type
}
