/*
 * Builds the offer type section, a heading followed by cards chosen by the edit mode. When
 * creating an offer, every entry of CommunicationType.offerTypes appears in one row, and the card
 * equal to selectedType is marked. When editing, only the loaded offer's type is shown. The
 * selection state is only read here, and taps are reported through onTypeClick.
 */
package app.offer.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.communication.CommunicationResponseV3
import app.communication.CommunicationType
import app.offer.edit.OfferEditFragment
import com.quasavik.androidapp.R

@Composable
public fun OfferTypeSelector(
    selectedType: State<CommunicationType?>,
    offer: CommunicationResponseV3?,
    screenType: OfferEditFragment.EditMode,
    onTypeClick: (CommunicationType) -> Unit,
    isOfferSelectedTypeError: State<Boolean>,
) {
    Column(
        modifier = Modifier,
        verticalArrangement = Arrangement.spacedBy(12.dp),
    ) {
        OfferText(
            text = stringResource(R.string.offer_type),
        )
        // Edit modes other than CreateNew and Edit show only the heading.
        when (screenType) {
            OfferEditFragment.EditMode.CreateNew -> {
                Row(
                    modifier = Modifier,
                    horizontalArrangement = Arrangement.spacedBy(8.dp),
                    verticalAlignment = Alignment.Top,
                ) {
                    CommunicationType.offerTypes.forEach { type ->
                        val isSelected = remember { derivedStateOf { selectedType.value == type } }
                        OfferCard(
                            isSelected = isSelected,
                            offerType = type,
                            onClick = remember { { onTypeClick(type) } },
                            isError = isOfferSelectedTypeError,
                        )
                    }
                }
            }

            OfferEditFragment.EditMode.Edit -> {
                // With no loaded offer, edit mode shows the heading and no card.
                if (offer != null) {
                    val isSelected =
                        remember { derivedStateOf { selectedType.value == offer.communicationType } }
                    // This card gets no isError, so the error border never appears in edit mode. A
                    // tap reports the type only when the offer's type is non-null.
                    OfferCard(
                        isSelected = isSelected,
                        offerType = offer.communicationType,
                        onClick = remember {
                            {
                                offer.communicationType
                                    ?.let { onTypeClick(it) }
                            }
                        },
                    )
                }
            }

            else -> {
                // ничего не выбираем
            }
        }
    }
}
