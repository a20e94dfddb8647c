/*
 * Builds the contact prompt: a centered title, a two-part message whose second part is
 * highlighted, and a single submit button. It keeps no state and only forwards the button click to
 * submitMessageClick.
 */
package app.kyc

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.content.Button
import app.design.ColorPalette
import app.resources.StringResource
import exoplayer.Style.StyleSpec as ButtonTextStyle
import com.quasavik.androidapp.R

@Composable
fun PleaseContactUsContent(
    submitMessageClick: () -> Unit
) {
    Column(
        modifier = Modifier
    ) {
        Text(
            text = stringResource(id = R.string.kyc_please_contact_us_title),
            modifier = Modifier.fillMaxWidth(),
            color = ColorPalette.colorWhite,
            fontSize = 17.sp,
            fontWeight = FontWeight.SemiBold,
            textAlign = TextAlign.Center
        )

        // The paddings stack: 12dp on top, then 16dp on each side, which narrows the area where
        // the centered lines wrap.
        Text(
            text = buildAnnotatedString {
                // The trailing space keeps the two parts from running together, since the second
                // part is appended directly after it.
                append(stringResource(id = R.string.kyc_please_contact_us_desc_part_one) + " ")

                // This span overrides the Text's white color and default weight for the second
                // part only, making it red and semibold.
                withStyle(style = SpanStyle(color = ColorPalette.colorRed, fontWeight = FontWeight.SemiBold)) {
                    append(stringResource(id = R.string.kyc_please_contact_us_desc_part_two))
                }
            },
            modifier = Modifier
                .padding(top = 12.dp)
                .padding(horizontal = 16.dp),
            color = ColorPalette.colorWhite,
            fontSize = 14.sp,
            textAlign = TextAlign.Center
        )

        // Height is set before padding, so the 50dp total includes the 24dp top padding, leaving
        // 26dp for the button's own content.
        Button(
            text = StringResource.fromResource(R.string.kyc_please_contact_us_submit_message),
            onClick = { submitMessageClick() },
            style = ButtonTextStyle.Custom(fontSize = 13.sp),
            modifier = Modifier
                .height(50.dp)
                .padding(top = 24.dp)
        )
    }
}
