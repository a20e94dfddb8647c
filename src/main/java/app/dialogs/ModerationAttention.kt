/*
 * Shows a title, a red subtitle and a single button stacked in a column, with no state of its own.
 * Tapping the button only calls onGotIt, so closing the dialog is left to the caller.
 */
package app.dialogs

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.content.Button
import com.quasavik.androidapp.R
import app.design.ColorPalette
import app.text.UiText

@Composable
fun ModerationAttention(
    onGotIt: () -> Unit
) {
    Column {
        Text(
            text = stringResource(R.string.self_post_moderation_attention_title),
            modifier = Modifier,
            color = ColorPalette.colorWhite,
            fontSize = 20.sp,
            fontWeight = FontWeight.SemiBold,
            textAlign = TextAlign.Center
        )
        Text(
            text = stringResource(R.string.self_post_moderation_attention_subtitle),
            modifier = Modifier.padding(top = 8.dp),
            color = ColorPalette.colorRed,
            fontSize = 14.sp,
            textAlign = TextAlign.Center
        )
        // The button label is passed as a UiText resource wrapper, while the two Text calls above
        // resolve their strings directly through stringResource.
        Button(
            text = UiText.resource(R.string.got_it),
            onClick = { onGotIt() },
            modifier = Modifier.padding(top = 16.dp)
        )
    }
}
