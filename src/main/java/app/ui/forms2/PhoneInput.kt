/*
 * Builds the phone-binding form as a scrolling column: a hint, an optional country picker with its
 * error label, the phone field, a privacy note and an optional "do it later" link. The caller owns
 * the mode, phone text, selected country and both error states. The composables read these states
 * and write back only the phone text and the phone error. CountryPicker and AddNumberHint are the
 * reusable pieces that PhoneInputContent places in order.
 */
package app.ui.forms2

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.design.ColorPalette
import app.model.CountryResponse
import app.ui.LabelText
import app.ui.components2.ArrowButton
import app.ui.input.CountryPickerState
import app.ui.inputtext.InputText
import app.ui.scroll.ScrollableColumn
import app.ui.loading.clickableWithoutRipple
import app.validation.InputFieldType
import app.ui.bindphone.BindPhoneFragment
import com.quasavik.androidapp.R
import app.ui.validation.InputError as AppTextInputError
import app.ui.validation.reset

@Composable
fun PhoneInputContent(
	state: MutableState<BindPhoneFragment.PhoneMode>,
	phone: MutableState<String>,
	countryError: State<AppTextInputError?>,
	phoneError: MutableState<AppTextInputError?>,
	selectedCountry: MutableState<CountryResponse?>,
	onSelectCountryClick: () -> Unit,
	showIWillDoItLater: Boolean,
	onIWillDoItLaterClick: () -> Unit
){
	ScrollableColumn(modifier = Modifier.padding(horizontal = 16.dp)) {

		AddNumberHint(
			modifier = Modifier.padding(top = 24.dp)
		)

		// The country picker and its error label appear only when the mode's addMode flag is true,
		// which is checked separately from the ADD_NUMBER comparison used below.
		if (state.value.addMode) {
			CountryPicker(
				modifier = Modifier.padding(top = 24.dp),
				countryError = countryError,
				selectedCountry = selectedCountry,
				onClick = onSelectCountryClick
			)

			(countryError.value as? AppTextInputError.TextInputError)?.let {
				// Only the TextInputError variant shows a text label here; a null error or any
				// other variant shows nothing.
				LabelText(
					text = it.text.asString(),
					modifier = Modifier.padding(top = 8.dp),
				)
			}
		}

		// Each edit stores the new text and clears the phone error, so an old error goes away as
		// soon as the user types. The field is editable only while the mode equals ADD_NUMBER.
		InputText(
			type = InputFieldType.PHONE_NUMBER,
			modifier = Modifier.padding(top = 16.dp),
			value = phone,
			onValueChange = {
							phone.value = it
							phoneError.reset()
							},
			enabled = remember { derivedStateOf { state.value == BindPhoneFragment.PhoneMode.ADD_NUMBER } },
			countryPickerState = CountryPickerState.Selected(currentCountry = selectedCountry),
			errorState = phoneError
		)

		Text(text = stringResource(R.string.bind_phone_phone_will_be_not_shared),
			color = ColorPalette.colorGray,
			modifier = Modifier.padding(top = 16.dp),
			fontSize = 11.sp)

		// The link needs both the caller's flag and ADD_NUMBER mode; if either is false, it is
		// left out of the layout.
		if (showIWillDoItLater && state.value == BindPhoneFragment.PhoneMode.ADD_NUMBER) {
			Text(
				modifier = Modifier
					.padding(top = 16.dp)
					.align(Alignment.CenterHorizontally)
					.clickableWithoutRipple { onIWillDoItLaterClick() },
				text = stringResource(R.string.ILL_DO_IT_LATER),
				color = ColorPalette.colorIvory,
				fontSize = 16.sp,
				fontWeight = FontWeight.Medium
			)
		}
	}
}

/**
 * Shows a caption above an arrow button that opens country selection through onClick. The button's
 * text is the selected country's name, or the caption string again when no country is chosen. Its
 * enabled flag is true only while countryError holds a non-null value.
 */
@Composable
fun CountryPicker(
	modifier: Modifier = Modifier,
	countryError: State<AppTextInputError?>,
	selectedCountry: State<CountryResponse?>,
	onClick: () -> Unit
) {
	Column(modifier = modifier) {
		Text(text = stringResource(R.string.bind_phone_your_country),
			color = ColorPalette.colorGray,
			fontSize = 13.sp)

		ArrowButton(
			modifier = Modifier.padding(top = 8.dp),
			text = selectedCountry.value?.name ?: stringResource(R.string.bind_phone_your_country),
			onClick = onClick,
			enabled = remember { derivedStateOf { countryError.value != null } }.value
		)
	}
}

/**
 * Shows the yellow "add your number" prompt at the top of the form.
 */
@Composable
fun AddNumberHint(modifier: Modifier = Modifier){
	Text(
		text = stringResource(R.string.bind_phone_add_your_number),
		modifier = modifier,
		color = ColorPalette.colorYellow,
		fontSize = 17.sp
	)
}
