/*
 * Draws the body of a send-message confirmation dialog in one Column: a bold centred title, then a
 * subtitle, a "don't ask again" checkbox field, and cancel and send buttons side by side. The
 * subtitle has two forms: a plain string resource, or a three-part sentence with the cost
 * highlighted in the middle. The dialog keeps no state of its own. Checkbox changes go out through
 * onCheckedStateChange, and button taps go through onCancelClick and onSendClick.
 */
package dialogs

import androidx.annotation.StringRes
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.design.ColorPalette
import com.quasavik.androidapp.R
import exoplayer.Style
import app.content.Button
import app.resources.StringResource.Companion.rs
import app.ui.state.ButtonConfig.TextButtonConfig.CloseTextButtonConfig
import app.ui.textfield.InputField

/**
 * cost is read only when showSubtitle is false, and subtitleRes only when it is true. cancelRes
 * and sendRes are turned into StringResource values through rs for the shared Button.
 */
@Composable
fun SendMessageDialog(
    cost: String,
    title: String,
    @StringRes cancelRes: Int,
    @StringRes sendRes: Int,
    @StringRes subtitleRes: Int,
    onCheckedStateChange: (Boolean) -> Unit,
    showSubtitle: Boolean,
    onCancelClick: () -> Unit,
    onSendClick: () -> Unit,
) {
    Column {
        Text(
            text = title,
            modifier = Modifier.align(Alignment.CenterHorizontally),
            color = ColorPalette.colorWhite,
            fontSize = 17.sp,
            fontWeight = FontWeight.Bold,
        )

        // When showSubtitle is true, the subtitleRes text is shown at 14 sp with side padding.
        // When it is false, the cost sentence is built at 13 sp and subtitleRes is ignored.
        if (showSubtitle) {
            Text(
                text = stringResource(subtitleRes),
                modifier = Modifier
                    .padding(start = 14.dp, top = 12.dp, end = 14.dp)
                    .align(Alignment.CenterHorizontally),
                color = ColorPalette.colorWhite,
                fontSize = 14.sp,
                textAlign = TextAlign.Center,
            )
        } else {
            // The middle part gets its own span, so only the cost text shows in silver with
            // FontWeight.Bold.
            val string = buildAnnotatedString {
                append(stringResource(id = R.string.dialog_send_message_subtitle_first_part))
                withStyle(
                    style = SpanStyle(
                        color = ColorPalette.colorSilver,
                        fontWeight = FontWeight.Bold,
                        letterSpacing = TextUnit.Unspecified,
                    )
                ) {
                    // The cost is formatted into the second-part string, and a space is added on
                    // each side. The first and third parts get no spaces here, so these are the
                    // spaces that keep the highlighted span from touching them.
                    append(
                        " ${
                            stringResource(
                                id = R.string.dialog_send_message_subtitle_second_part,
                                cost
                            )
                        } "
                    )
                }
                append(stringResource(id = R.string.dialog_send_message_subtitle_third_part))
            }
            Text(
                text = string,
                modifier = Modifier
                    .padding(top = 12.dp)
                    .align(Alignment.CenterHorizontally),
                color = ColorPalette.colorWhite,
                fontSize = 13.sp,
                textAlign = TextAlign.Center,
            )
        }

        InputField(
            text = stringResource(id = R.string.dont_ask_again),
            checked = false,
            onCheckedChange = onCheckedStateChange,
            labelStart = false,
            color = ColorPalette.colorRed,
            modifier = Modifier.padding(top = 28.dp),
        )

        // Both buttons have weight 1f, so they split the row's width evenly after the 11 dp gap.
        // The row is fixed at 40 dp tall.
        Row(
            modifier = Modifier
                .padding(top = 28.dp)
                .height(40.dp),
            horizontalArrangement = Arrangement.spacedBy(11.dp),
        ) {
            // Cancel uses CloseTextButtonConfig with the Regular spec (white, 13 sp). Send keeps
            // Button's default config and uses the Bold spec, which is indigo at 13 sp and sets no
            // fontWeight.
            Button(
                config = CloseTextButtonConfig.instance,
                text = cancelRes.rs,
                onClick = { onCancelClick.invoke() },
                style = Style.StyleSpec.Regular,
                modifier = Modifier.weight(1f),
            )
            Button(
                text = sendRes.rs,
                onClick = { onSendClick.invoke() },
                style = Style.StyleSpec.Bold,
                modifier = Modifier.weight(1f),
            )
        }
    }
}
