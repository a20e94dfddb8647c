/*
 * Provides Compose inputs for choosing an integer range. textInput draws a numeric-keyboard
 * TextField with an optional leading label, and rangeInput pairs two of them with a RangeSlider.
 * Both text fields and the slider read and write the same two MutableState values, so typing moves
 * the slider and dragging rewrites the text. A null state means unset and is shown as the matching
 * end of the range.
 */
package app.ui.forms

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.RangeSlider
import androidx.compose.material.SliderDefaults
import androidx.compose.material.TextField
import androidx.compose.material.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.design.ColorPalette
import app.design.Dimensions
import app.resources.StringResource
import app.text.StyledText

/**
 * The field only displays state.value, and the caller's onValueChange decides whether to store the
 * typed text. If the caller rejects the text, the field keeps showing the old value.
 */
@Composable
fun textInput(
    state: State<String>,
    label: String?,
    onValueChange: (String) -> Unit,
    modifier: Modifier = Modifier
) {
    val dimensions = Dimensions
    TextField(
        value = state.value,
        onValueChange = { onValueChange(it) },
        leadingIcon = label?.let { labeltext ->
            {
                StyledText(
                    StringResource.of(labeltext),
                    ColorPalette.colorWhite,
                    12.sp
                )
            }
        },
        shape = dimensions.spacing8,
        colors = TextFieldDefaults.textFieldColors(
            disabledTextColor = Color.Transparent,
            backgroundColor = Color.Transparent,
            focusedIndicatorColor = ColorPalette.colorTextFieldIndicator,
            unfocusedIndicatorColor = ColorPalette.colorTextFieldIndicator,
            disabledIndicatorColor = ColorPalette.colorTextFieldIndicator,
            errorIndicatorColor = ColorPalette.colorTextFieldIndicator
        ),
        textStyle = TextStyle(
            color = ColorPalette.colorWhite, fontSize = 12.sp
        ),
        keyboardOptions = KeyboardOptions(
            keyboardType = KeyboardType.Number,
        ),
        modifier = modifier
            .fillMaxWidth()
    )
}

@OptIn(ExperimentalMaterialApi::class)
@Composable
fun rangeInput(
    modifier: Modifier = Modifier,
    label: String? = null,
    startPoint: MutableState<Int?>,
    endPoint: MutableState<Int?>,
    range: IntRange = 0..1000
) {
    Column(
        horizontalAlignment = Alignment.Start,
        verticalArrangement = Arrangement.Top,
        modifier = modifier.padding(horizontal = 16.dp)
    ) {
        Row(
            verticalAlignment = Alignment.Top,
            horizontalArrangement = Arrangement.spacedBy(15.dp)
        ) {
            // derivedStateOf makes the displayed text follow startPoint, whether it was changed by
            // typing or by the slider.
            val text1 = remember {
                derivedStateOf {
                    startPoint.value?.toString() ?: range.first.toString()
                }
            }
            textInput(
                state = text1,
                label = label,
                onValueChange = {
                    if (it == "") {
                        startPoint.value = range.first
                    } else {
                        it.toIntOrNull()?.let { number ->
                            if (number in range) {
                                startPoint.value = number
                            }
                        }
                    }
                },
                modifier = Modifier.weight(1f)
            )
            val text2 = remember {
                derivedStateOf {
                    endPoint.value?.toString() ?: range.last.toString()
                }
            }
            textInput(
                state = text2,
                label = label,
                onValueChange = {
                    if (it == "") {
                        // Clearing the end field snaps to range.last, which is 1000 for the
                        // default range.
                        endPoint.value = range.last
                    } else {
                        it.toIntOrNull()?.let { number ->
                            if (number in range) {
                                endPoint.value = number
                            }
                        }
                    }
                },
                modifier = Modifier.weight(1f)
            )
        }

        // Null states fall back to the range ends, so start = null with end = 300 places the
        // thumbs at 0f..300f.
        val rangeState = remember {
            derivedStateOf {
                (startPoint.value ?: range.first).toFloat()..
                        (endPoint.value ?: range.last).toFloat()
            }
        }

        // The slider reports floats, and toInt() truncates them, so 299.7 is stored as 299. Any
        // drag writes both states, which replaces a null with a number.
        RangeSlider(
            value = rangeState.value,
            onValueChange = {
                startPoint.value = it.start.toInt()
                endPoint.value = it.endInclusive.toInt()
            },
            valueRange = range.first.toFloat()..range.last.toFloat(),
            colors = SliderDefaults.colors(
                thumbColor = ColorPalette.colorLightBlue,
                activeTrackColor = ColorPalette.colorLightBlue,
                inactiveTrackColor = ColorPalette.colorPurple
            ),
        )
    }
}
