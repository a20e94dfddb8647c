/*
 * Builds the promo code entry screen: a bold heading, a hint line and a promo-code InputText
 * inside a scrollable column. Both the code text and the validation error are MutableState objects
 * owned by the caller. So the caller can read what was typed and set or clear an error, and this
 * composable reflects those changes on recomposition.
 */
package app.promocode

import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.design.ColorPalette
import app.ui.inputtext.InputText
import app.ui.scroll.ScrollableColumn
import app.ui.validation.InputError
import app.validation.InputFieldType
import com.quasavik.androidapp.R

@Composable
fun showPromoCodeContent(
    error: MutableState<InputError?>,
    codeText: MutableState<String>
) {
    // The padding modifiers chain, giving 16dp on each side and 24dp extra at the top.
    ScrollableColumn(
        modifier = Modifier
            .padding(horizontal = 16.dp)
            .padding(top = 24.dp),
    ) {
        Text(
            text = stringResource(id = R.string.got_promo_code_question),
            color = Color.White,
            fontSize = 28.sp,
            fontWeight = FontWeight.Bold,
        )
        Text(
            text = stringResource(id = R.string.enter_it_below),
            modifier = Modifier
                .padding(top = 16.dp),
            color = ColorPalette.colorBrown,
            fontSize = 16.sp
        )
        // Each edit is written straight into the caller's codeText. The error state is passed
        // through so InputText can show a validation message.
        InputText(
            fieldType = InputFieldType.PROMO_CODE,
            textState = codeText,
            onValueChange = { codeText.value = it },
            validationErrorState = error,
            modifier = Modifier
                .padding(top = 24.dp)
        )
    }
}
