/*
 * Compose banner asking the user to relink social accounts. It lays out a leading image, a title
 * and subtitle column, and a trailing tinted arrow inside an indigo card shape. Tapping anywhere
 * on the row runs onClick, which defaults to the no-op EmptyAction.
 */
package app.relink

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.quasavik.androidapp.R
import app.design.Dimensions as AppShapes
import app.design.ColorPalette
import app.ui.TintedIcon

@Composable
fun RelinkBanner(
    modifier: Modifier = Modifier,
    onClick: Function0<Unit> = EmptyAction
) {
    Row(
        modifier = modifier
            .background(ColorPalette.colorIndigo, AppShapes.card)
            .clip(AppShapes.card)
            .clickable(onClick = remember(onClick) { ActionInvoker(onClick) })
            .padding(start = 12.dp, top = 12.dp, end = 16.dp, bottom = 15.dp)
    ) {
        Image(
            painter = painterResource(R.drawable.ic_relink_social_media),
            contentDescription = null,
            modifier = Modifier.align(Alignment.Top)
        )
        Column(
            modifier = Modifier
                .padding(start = 12.dp)
                .align(Alignment.CenterVertically)
                .weight(1f)
        ) {
            Text(
                text = stringResource(R.string.Relink_Your_Social_Accounts),
                color = ColorPalette.colorText,
                fontSize = 13.sp,
                fontWeight = FontWeight.SemiBold
            )
            Text(
                text = stringResource(R.string.some_of_accounts_need_relink),
                color = ColorPalette.colorText,
                fontSize = 11.sp
            )
        }

        TintedIcon(
            R.drawable.ic_arrow_right,
            ColorPalette.colorGray,
            Modifier
                .padding(start = 12.dp)
                .align(Alignment.CenterVertically)
        )
    }
}
