/*
 * Renders the offer edit form: a type selector, name, description and price inputs, a day counter
 * and, in edit mode only, a delete button. The caller owns every value and error flag as state.
 * Each input sends typing through a small handler that resets that field's error and then writes
 * the new value back. The price is held twice, as the shown text and as an Int?, and
 * OfferPriceChangeHandler keeps the two in step. The day count is only displayed here, so the
 * caller must update daysCount for the number to change.
 */
package app.offer.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.content.Button
import com.quasavik.androidapp.R
import app.communication.CommunicationResponseV3
import app.communication.CommunicationType
import app.design.Dimensions as AppShapes
import app.design.ColorPalette
import app.ui.icons.IconImage
import app.validation.InputFieldType
import app.ui.inputtext.InputText
import app.offer.edit.OfferEditFragment.EditMode
import app.ui.scroll.ScrollableColumn
import app.ui.state.ButtonConfig
import app.resources.StringResource
import exoplayer.Style as TextAppearance
import app.ui.validation.InputError
import y1.z_2

@Composable
internal fun OfferForm(
    selectedType: State<CommunicationType?>,
    offer: CommunicationResponseV3?,
    screenType: EditMode,
    onOfferTypeClick: (CommunicationType) -> Unit,
    daysCount: State<Int>,
    onChangeNumberClick: (StepDirection) -> Unit,
    offerName: MutableState<String>,
    offerDescription: MutableState<String>,
    price: MutableState<Int?>,
    isOfferSelectedTypeError: MutableState<Boolean>,
    offerNameError: MutableState<InputError?>,
    offerDescriptionError: MutableState<InputError?>,
    priceError: MutableState<InputError?>,
    onDeleteOfferClick: () -> Unit
) {
    ScrollableColumn(
        modifier = Modifier.padding(horizontal = 16.dp, vertical = 12.dp)
    ) {
        // Remembered with no keys, so the handler is built on first composition and keeps the
        // first onOfferTypeClick and error state it received, even if later recompositions pass
        // new ones.
        val offerTypeHandler = remember {
            OfferTypeSelectHandler(
                dismissState = isOfferSelectedTypeError,
                onOfferTypeSelected = onOfferTypeClick
            )
        }

        // Type clicks go through the handler, which sets isOfferSelectedTypeError to false before
        // forwarding the type, so picking a type clears the missing-type error.
        OfferTypeSelector(
            selectedType = selectedType,
            offer = offer,
            screenType = screenType,
            onTypeClick = offerTypeHandler,
            isOfferSelectedTypeError = isOfferSelectedTypeError
        )

        OfferText(
            stringResource(R.string.offer_name),
            modifier = Modifier.padding(top = 20.dp)
        )

        // When a type is selected, its own nameRes supplies the placeholder; when none is selected
        // (null), the generic OfferName placeholder is used.
        val namePlaceholderRes = selectedType.value?.nameRes
            ?: InputFieldType.OfferName.placeholderRes
        
        val namePlaceholder = stringResource(namePlaceholderRes)
        
        // Keyed on the two state objects, so the handler is rebuilt only when the caller passes
        // different MutableState instances, not when their values change.
        val offerNameChange = remember(offerNameError, offerName) {
            OfferNameChangeHandler(
                nameErrorState = offerNameError,
                nameState = offerName
            )
        }
        
        InputText(
            type = InputFieldType.OfferName,
            value = offerName,
            onValueChange = offerNameChange,
            error = offerNameError,
            placeholder = namePlaceholder,
            modifier = Modifier.padding(top = 8.dp)
        )

        OfferText(
            stringResource(R.string.description),
            modifier = Modifier.padding(top = 20.dp)
        )

        // Uses the same fallback as the name: the selected type's descriptionRes, or the generic
        // OfferDescription placeholder when no type is chosen.
        val descriptionPlaceholderRes = selectedType.value?.descriptionRes
            ?: InputFieldType.OfferDescription.placeholderRes
        
        val descriptionPlaceholder = stringResource(descriptionPlaceholderRes)
        
        val descriptionChange = remember(offerDescriptionError, offerDescription) {
            OfferDescriptionChangeHandler(
                descriptionErrorState = offerDescriptionError,
                descriptionState = offerDescription
            )
        }
        
        InputText(
            type = InputFieldType.OfferDescription,
            value = offerDescription,
            onValueChange = descriptionChange,
            error = offerDescriptionError,
            placeholder = descriptionPlaceholder,
            modifier = Modifier.padding(top = 8.dp)
        )

        OfferText(
            stringResource(R.string.price),
            modifier = Modifier.padding(top = 20.dp)
        )

        // Text shown in the price field, seeded once from the current price
        val priceText = remember { 
            // A price of 250 becomes "250" and a null price becomes an empty field; later outside
            // changes to price do not reach this text.
            mutableStateOf(
                value = if (price.value != null) "${price.value}" else ""
            )
        }
        
        // The handler gets both priceText and price so that one keystroke can update the visible
        // text and the numeric value together. It is rebuilt only if one of the three state
        // objects is replaced.
        val priceChange = remember(priceError, priceText, price) {
            OfferPriceChangeHandler(
                priceErrorState = priceError,
                priceTextState = priceText,
                priceState = price
            )
        }
        
        InputText(
            type = InputFieldType.OfferPrice,
            value = priceText,
            onValueChange = priceChange,
            error = priceError,
            modifier = Modifier.padding(top = 8.dp)
        )

        OfferText(
            stringResource(R.string.you_will_answer_in_days),
            modifier = Modifier.padding(top = 20.dp)
        )

        // The counter shows daysCount as given and only reports Minus or Plus clicks, so any
        // limits on the number of days are up to the caller.
        DaysCounter(
            count = daysCount,
            onChangeNumberClick = onChangeNumberClick,
            modifier = Modifier.padding(top = 12.dp)
        )

        // The delete button is shown only when screenType is EditMode.Edit; for any other mode it
        // is left out.
        if (screenType == EditMode.Edit) {
            Button(
                config = ButtonConfig.StyledButtonConfig.DismissFilledButtonConfig,
                text = StringResource.fromRes(R.string.remove_offer),
                onClick = remember(onDeleteOfferClick) {
                    DeleteOfferConfirmHandler(onConfirmDelete = onDeleteOfferClick)
                },
                style = TextAppearance.StyleSpec(
                    color = ColorPalette.colorWhite,
                    fontSize = 17.sp,
                    fontWeight = z_2.G
                ),
                contentBefore = TrashIconHolder.trashIconContent,
                modifier = Modifier.padding(top = 32.dp)
            )
        }
    }
}

@Composable
fun StepperButton(
    stepDirection: StepDirection,
    onClick: () -> Unit
) {
    val shape = AppShapes.buttonShape
    
    // The background is drawn in the button shape before clickable is added, so the whole 40 dp
    // tile is the touch target and the 12 dp icon sits centred on it.
    val modifier = Modifier.size(40.dp).background(
        color = ColorPalette.colorSilver,
        shape = shape
    )
    
    Box(
        modifier = modifier.clickable { onClick() }
    ) {
        IconImage(
            iconRes = stepDirection.iconRes,
            modifier = Modifier.size(12.dp).align(Alignment.Center)
        )
    }
}

@Composable
fun DaysCounter(
    count: State<Int>,
    onChangeNumberClick: (StepDirection) -> Unit,
    modifier: Modifier
) {
    // The caller's modifier comes first, so its padding lies outside the blue counter background,
    // while the 4 dp padding added here lies inside it.
    Row(
        modifier = modifier
            .background(
                color = ColorPalette.colorBlue,
                shape = AppShapes.counterShape
            )
            .padding(4.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        StepperButton(
            stepDirection = StepDirection.Minus,
            onClick = {
                onChangeNumberClick(StepDirection.Minus)
            }
        )

        // Weight 1f gives the number all the width left between the two fixed 40 dp buttons,
        // centred there. Reading count.value recomposes the text when the count changes.
        Text(
            text = count.value.toString(),
            modifier = Modifier.weight(weight = 1f),
            color = ColorPalette.colorWhite,
            fontSize = 16.sp,
            textAlign = TextAlign.Center
        )

        StepperButton(
            stepDirection = StepDirection.Plus,
            onClick = {
                onChangeNumberClick(StepDirection.Plus)
            }
        )
    }
}
