/*
 * True while no type is selected; TypeChipsRow wraps it in derivedStateOf to highlight the All
 * chip.
 */
package app.offers.ui

import androidx.compose.runtime.State
import app.communication.CommunicationType
import kotlin.jvm.internal.Lambda

class IsTypeNullState(
    val selectedType: State<CommunicationType?>
) : Lambda<Boolean>(0), Function0<Boolean> {
    override fun invoke(): Boolean =
        selectedType.value == null
}
