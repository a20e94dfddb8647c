/*
 * Draws a search toolbar: a fixed-width search field followed by a Cancel label that fills the
 * rest of the row. The primary cancelButton lays them out; the second overload only reorders its
 * arguments and turns a null modifier into the plain Modifier before delegating.
 */
package app.toolbar

import com.quasavik.androidapp.R
import app.design.ColorPalette
import app.text.showStyledText
import app.ui.SearchField
import app.ui.loading.clickableWithoutRipple
import app.resources.StringResource
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/**
 * The caller's modifier styles MyToolbar only; the row and its children build their own modifiers.
 */
@Composable
fun cancelButton(modifier: Modifier = Modifier, text: MutableState<String> = mutableStateOf(""), onTextChange: (String) -> Unit = EmptyStringConsumer, onCancelClick: () -> Unit, enabled: Boolean = false) {
    MyToolbar(modifier) {
        Row(modifier = Modifier.padding(horizontal = 16.dp).align(Alignment.CenterStart).fillMaxWidth()) {
            SearchField(modifier = Modifier.width(260.dp).align(Alignment.CenterVertically), text = text, onTextChange = onTextChange, enabled = enabled)
            // With weight(1f, true) the Cancel label fills whatever width the 260dp field leaves;
            // for a 360dp row less 32dp of padding that is 68dp, with the text centred in it.
            showStyledText(text = StringResource.fromId(R.string.cancel), color = ColorPalette.colorIvory, fontSize = 17.sp, fontWeight = FontWeight.Medium, textAlign = TextAlign.Center, modifier = clickableWithoutRipple(Modifier.align(Alignment.CenterVertically).weight(1f, true)){
                onCancelClick.invoke()
            })
        }
    }
}

/** The search screen's form: its text, an optional modifier, the Cancel action, then the edit listener. */
@Composable
fun cancelButton(text: MutableState<String>, modifier: Modifier?, onCancelClick: () -> Unit, onTextChange: (String) -> Unit, enabled: Boolean) =
    cancelButton(modifier ?: Modifier, text, onTextChange, onCancelClick, enabled)
