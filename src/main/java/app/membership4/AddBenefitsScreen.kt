/*
 * Lays out the benefit-entry screen as a scrolling column with a text input, an optional list of
 * idea chips and a fixed tip box. All state arrives through parameters, so the caller owns it and
 * learns of typing and idea picks through the callbacks.
 */
package app.membership4

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.quasavik.androidapp.R
import app.ui.scroll.ScrollableColumn
import app.ui.icons.IconImage as drawIcon
import app.ui.inputtext.InputText
import app.design.Dimensions as AppShapes
import app.design.ColorPalette
import app.ui.validation.InputError
import app.validation.InputFieldType

/**
 * The State parameters are read with .value in the body, so a change to any of them recomposes the
 * screen. listOfAppliedBenefits is a plain list and changes only when the caller passes a new one.
 */
@Composable
fun AddBenefitsScreen(
    ideaBenefits: State<List<String>>,
    text: State<String>,
    onTextEntered: (String) -> Unit,
    textError: State<InputError?>,
    onIdeaSelected: (String) -> Unit,
    listOfAppliedBenefits: List<String>
) {
    ScrollableColumn(
        modifier = Modifier.padding(
            horizontal = 16.dp,
            vertical = 24.dp
        )
    ) {
        InputText(
            inputFieldType = InputFieldType.BenefitName,
            text = text,
            onTextEntered = onTextEntered,
            inputErrorState = textError
        )
        // The test uses the unfiltered idea list. With ideas [A, B] and applied [B], the heading
        // shows and is followed by one chip, A.
        if (ideaBenefits.value.isNotEmpty()) {
            Text(
                text = stringResource(R.string.here_some_ideas_to_fans),
                color = ColorPalette.colorGray,
                fontSize = 17.sp,
                fontWeight = FontWeight.SemiBold,
                modifier = Modifier.padding(top = 23.dp)
            )
            Column(
                modifier = Modifier.padding(top = 17.dp),
                verticalArrangement = Arrangement.spacedBy(8.dp)
            ) {
                // Ideas already applied are dropped by exact string match. Each remaining idea
                // becomes a chip whose action hands its own name to onIdeaSelected.
                ideaBenefits.value.filterNot {
                    listOfAppliedBenefits.contains(it)
                }.forEach { benefit ->
                    ActionChip(
                        benefit,
                        SelectBenefitAction(benefit, onIdeaSelected)
                    )
                }
            }
        }
        // Modifier order matters here. The first padding sits outside the background, and the
        // second sits inside it, between the box edge and the icon and text.
        Row(
            modifier = Modifier
                .padding(top = 17.dp)
                .fillMaxWidth()
                .background(ColorPalette.colorTipBackground, AppShapes.roundedCorner)
                .padding(
                    horizontal = 16.dp,
                    vertical = 12.dp
                ),
            horizontalArrangement = Arrangement.spacedBy(8.dp)
        ) {
            drawIcon(
                iconRes = R.drawable.ic_info_v2
            )
            // Weight 1 gives the tip text the width left over after the icon.
            Text(
                color = ColorPalette.colorLightBlue,
                text = stringResource(R.string.add_benefits_tip),
                fontSize = 12.sp,
                modifier = Modifier.weight(1f)
            )
        }
    }
}
