/*
 * Builds the body shown while an account's verification is under review: a centered title, a
 * description, and a row with a cancel button and a check-status button. Nothing is stored here;
 * clicks go straight to onCancelClick and checkStatusClick, so the caller owns what happens next.
 * The Column places its children top to bottom, and each later child's top padding sets the gap
 * above it.
 */
package app.kyc

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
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
import app.design.ColorPalette
import app.resources.StringResource
import exoplayer.Style.StyleSpec as ButtonTextStyle
import app.ui.state.ButtonConfig.TextButtonConfig.CloseTextButtonConfig
import com.quasavik.androidapp.R

@Composable
fun AccountUnderReviewContent(
    onCancelClick: () -> Unit,
    checkStatusClick: () -> Unit
) {
    Column(
        modifier = Modifier
    ) {
        Text(
            text = stringResource(id = R.string.kyc_account_under_review_title),
            modifier = Modifier.fillMaxWidth(),
            color = ColorPalette.colorWhite,
            fontSize = 17.sp,
            fontWeight = FontWeight.SemiBold,
            textAlign = TextAlign.Center
        )

        // This text has no fillMaxWidth, so it wraps to its content width and starts at the
        // Column's start edge; centering applies only to lines inside that width.
        Text(
            text = stringResource(id = R.string.kyc_account_under_review_desc),
            modifier = Modifier
                .padding(top = 12.dp),
            color = ColorPalette.colorWhite,
            fontSize = 14.sp,
            textAlign = TextAlign.Center
        )

        // The 24dp top padding comes before the 40dp height, giving a 64dp-tall Row whose content
        // area is 40dp.
        Row(
            modifier = Modifier
                .padding(top = 24.dp)
                .height(40.dp),
            horizontalArrangement = Arrangement.spacedBy(11.dp)
        ) {
            // Equal weights split the Row's width that remains after the 11dp spacing evenly, so
            // cancel and check-status always get the same width.
            Button(
                config = CloseTextButtonConfig.instance,
                text = StringResource.fromResource(R.string.cancel),
                onClick = { onCancelClick() },
                modifier = Modifier.weight(1f)
            )

            Button(
                text = StringResource.fromResource(R.string.kyc_check_status_btn_txt),
                onClick = { checkStatusClick() },
                style = ButtonTextStyle.Custom(fontSize = 13.sp),
                modifier = Modifier.weight(1f)
            )
        }
    }
}
