/*
 * Builds a fixed-width, centred subscription prompt: a bold heading, a smaller explanatory line
 * and a primary button whose label includes the cost. Only subscribeCost changes the text. Tapping
 * the button just forwards to onSubscribeClick, so any subscription logic belongs to the caller.
 */
package app.attachment.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.button.ButtonStyle
import app.content.Button
import app.text.UiText
import app.design.ColorPalette as AppColors
import com.quasavik.androidapp.R

@Composable
fun SubscribePrompt(
    subscribeCost: String,
    onSubscribeClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    // The caller's modifier applies to this column only; every child below starts from a fresh
    // Modifier.
    Column(
        modifier = modifier.width(250.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text(
            text = stringResource(R.string.subscribe_to_get_access),
            color = AppColors.TextPrimary,
            fontSize = 20.sp,
            fontWeight = FontWeight.Bold,
            textAlign = TextAlign.Center
        )

        Text(
            text = stringResource(R.string.content_available_only_for_subscribers),
            modifier = Modifier.padding(top = 8.dp),
            color = AppColors.TextPrimary,
            fontSize = 14.sp,
            textAlign = TextAlign.Center
        )

        Button(
            style = ButtonStyle.Primary.Medium,
            text = UiText.resource(R.string.subscribe_for, subscribeCost),
            onClick = { onSubscribeClick() },
            width = 165.dp,
            horizontalPadding = 16.dp,
            height = 40.dp,
            modifier = Modifier.padding(top = 16.dp)
        )
    }
}
