/*
 * Draws the All chip, then one chip for each entry of CommunicationType.filterTypes, each
 * highlighted through a derived boolean state and reporting its click to onTypeSelected.
 */
package app.offers.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.remember
import app.communication.CommunicationType
import app.offer.ui.OfferCard as OfferTypeChip

@Composable
fun TypeChipsRow(
    selectedType: State<CommunicationType?>,
    onTypeSelected: Function1<CommunicationType?, Unit>
) {
    val isAll = remember { derivedStateOf(IsTypeNullState(selectedType)) }
    AllTypeChip(
        isAll,
        remember {
            TypeSelectedCallback(onTypeSelected)
        }
    )
    // Each remember in this loop has no keys, so its state and callback keep the selectedType,
    // type and onTypeSelected captured at first composition for that position.
    for (type in CommunicationType.filterTypes) {
        val isSelected =
            remember {
                derivedStateOf(
                    IsTypeSelectedState(
                        selectedType,
                        type
                    )
                )
            }
        val onClick =
            remember {
                TypeClickCallback(
                    onTypeSelected,
                    type
                )
            }
        OfferTypeChip(
            isSelected,
            type,
            onClick
        )
    }
}
