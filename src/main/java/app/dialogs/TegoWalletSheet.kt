/*
 * Stacks an illustration, a two-part title, a description and a button, all centered horizontally
 * by the column. The only input is learnMoreClick, which is called when the button is tapped.
 * Everything else comes from fixed resources.
 */
package app.dialogs

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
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
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.content.Button
import com.quasavik.androidapp.R
import app.design.ColorPalette
import app.ui.icons.IconImage
import app.text.UiText
import app.text.StyledText

@Composable
fun TegoWalletSheet(
    learnMoreClick: () -> Unit
) {
    Column(
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The icon gets a fixed 220 by 152 dp box, so its on-screen size does not follow the
        // drawable's own dimensions.
        IconImage(
            iconRes = R.drawable.tego_presentation_icon,
            modifier = Modifier
                .padding(top = 20.dp)
                .size(220.dp, 152.dp)
        )
        // The title is one annotated string built from two resources. Part one takes the Text's
        // white colour, while the withStyle span overrides part two with pale blue. Both parts end
        // up SemiBold, because the span and the Text set the same weight.
        Text(
            text = buildAnnotatedString {
                append(stringResource(R.string.tego_wallet_bottom_sheet_title_part_one))
                withStyle(
                    style = SpanStyle(
                        color = ColorPalette.colorPaleBlue,
                        fontWeight = FontWeight.SemiBold
                    )
                ) {
                    append(stringResource(R.string.tego_wallet_bottom_sheet_title_part_two))
                }
            },
            modifier = Modifier.padding(horizontal = 20.dp),
            color = ColorPalette.colorWhite,
            fontSize = 16.sp,
            fontWeight = FontWeight.SemiBold,
            textAlign = TextAlign.Center
        )
        StyledText(
            text = UiText.resource(R.string.tego_wallet_bottom_sheet_desc),
            color = ColorPalette.colorWhite,
            fontSize = 13.sp,
            textAlign = TextAlign.Center,
            modifier = Modifier
                .padding(top = 12.dp, bottom = 12.dp)
                .padding(horizontal = 13.dp)
        )
        // fillMaxWidth comes before the padding, so the button first takes the full column width
        // and the 18dp insets on each side are taken out of it. That leaves the button drawn at
        // the column width minus 36dp.
        Button(
            text = UiText.resource(R.string.tego_wallet_bottom_sheet_btn_title),
            onClick = { learnMoreClick() },
            height = 40.dp,
            cornerRadius = 40.dp,
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 18.dp, end = 18.dp)
        )
    }
}
