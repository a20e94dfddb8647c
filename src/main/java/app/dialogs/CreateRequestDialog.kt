/*
 * Renders the body of a dialog about creating a request: an icon, a title, a description, a "don't
 * ask again" checkbox and one full-width button, stacked in a horizontally centered column. It
 * holds no state of its own, so the caller owns the checkbox preference through
 * onCheckedStateChange and the button's effect through onCancelClick.
 */
package app.dialogs

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.content.Button
import app.design.ColorPalette
import app.text.UiText
import exoplayer.Style.StyleSpec
import app.text.StyledText
import app.ui.icons.IconImage
import app.ui.state.ActiveState
import app.ui.textfield.InputField
import com.quasavik.androidapp.R

@Composable
fun CreateRequestDialogContent(onCancelClick: () -> Unit, onCheckedStateChange: (Boolean) -> Unit) {

    // Centering applies to every child except the checkbox, which overrides it with its own start
    // alignment.
    Column(horizontalAlignment = Alignment.CenterHorizontally) {
        IconImage.drawIcon(R.drawable.image_create_request)
        StyledText.showStyledText(UiText.fromResource(R.string.create_request_type_dialog_title), color = ColorPalette.colorWhite,
            fontSize = 17.sp, fontWeight = FontWeight.Bold, textAlign = TextAlign.Center, modifier = Modifier.padding(top = 24.dp))
        StyledText.showStyledText(UiText.fromResource(R.string.create_request_type_dialog_desc), color = ColorPalette.colorWhite,
            fontSize = 14.sp, textAlign = TextAlign.Center, modifier = Modifier.padding(top = 8.dp))
        // The checkbox is given the literal false as its checked value, and each toggle is passed
        // straight to onCheckedStateChange; align(Alignment.Start) pins it to the left edge.
        InputField(stringResource(R.string.dont_ask_again), checked = false, onCheckedChange = onCheckedStateChange, labelStart = false, color = ColorPalette.colorMint, modifier = Modifier.padding(top = 24.dp).align(Alignment.Start))
        // This is the only button, and it invokes onCancelClick; fillMaxWidth makes it span the
        // column, and it starts in the ACTIVE state.
        Button(text = UiText.fromResource(R.string.create_request_type_dialog_btn_text), onClick = { onCancelClick() }, style = StyleSpec.Bold, minHeight = 40.dp, initialState = ActiveState.ACTIVE, modifier = Modifier.fillMaxWidth().padding(top = 24.dp))
    }
}
