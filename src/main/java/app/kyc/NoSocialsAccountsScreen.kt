/*
 * Shows an info icon centered above a centered message text; it takes no inputs and holds no
 * state.
 */
package app.kyc

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.design.ColorPalette
import app.ui.icons.IconImage as drawIcon
import app.resources.StringResource
import app.text.StyledText
import com.quasavik.androidapp.R

@Composable
fun NoSocialsAccountsContent() {
    // CenterHorizontally centers both the icon and the text block across the Column's width.
    Column(
        modifier = Modifier,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        drawIcon(iconRes = R.drawable.ic_no_socials_accounts_info)

        // The two paddings add up to 24dp above (12 + 12), 12dp below and 13dp on each side.
        StyledText(
            text = StringResource.fromResource(R.string.balance_info_bottom_sheet_txt),
            color = ColorPalette.colorWhite,
            fontSize = 13.sp,
            textAlign = TextAlign.Center,
            modifier = Modifier
                .padding(top = 12.dp)
                .padding(horizontal = 13.dp, vertical = 12.dp),
        )
    }
}
