/*
 * Builds the body for an account that still needs verification: a centered title, a description
 * under it, and a row of two equal-width buttons. It holds no state, and each button click just
 * runs one of the two lambdas passed in, so the caller decides what cancelling and verifying do.
 * Vertical spacing comes only from the top padding on each later child of the Column.
 */
package app.kyc

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.height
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
fun AccountNotVerifiedContent(
    onCancelClick: () -> Unit,
    onVerifyAccount: () -> Unit
) {
    Column(
        modifier = Modifier
    ) {
        Text(
            text = stringResource(id = R.string.kyc_account_not_verified_title),
            modifier = Modifier.fillMaxWidth(),
            color = ColorPalette.colorWhite,
            fontSize = 17.sp,
            fontWeight = FontWeight.SemiBold,
            textAlign = TextAlign.Center
        )

        // Without fillMaxWidth, this text is only as wide as its content and sits at the Column's
        // default start edge; TextAlign.Center only centers its lines within that width.
        Text(
            text = stringResource(id = R.string.kyc_account_not_verified_desc),
            modifier = Modifier
                .padding(top = 12.dp),
            color = ColorPalette.colorWhite,
            fontSize = 14.sp,
            textAlign = TextAlign.Center
        )

        // Padding is applied before height, so the Row takes 24dp + 40dp = 64dp vertically and the
        // buttons get the inner 40dp.
        Row(
            modifier = Modifier
                .padding(top = 24.dp)
                .height(40.dp),
            horizontalArrangement = Arrangement.spacedBy(11.dp)
        ) {
            // Both buttons use weight(1f), so they split the Row's width left after the 11dp gap
            // evenly between them.
            Button(
                config = CloseTextButtonConfig.instance,
                text = StringResource.fromResource(R.string.cancel),
                onClick = { onCancelClick() },
                modifier = Modifier.weight(1f)
            )

            Button(
                text = StringResource.fromResource(R.string.kyc_verify_account_btn_txt),
                onClick = { onVerifyAccount() },
                style = ButtonTextStyle.Custom(fontSize = 13.sp),
                modifier = Modifier.weight(1f)
            )
        }
    }
}
