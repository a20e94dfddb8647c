/*
 * Lays out a share sheet as one centered column: a title, a subtitle, a card showing the link, a
 * divider, then a row of share buttons. The composable holds no state and passes every tap up
 * through its callbacks, so the caller decides what copying, sharing to a network or the extra
 * option does.
 */
package app.share2

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.design.ColorPalette
import app.share.SocialNetworkType
import app.ui.components.ActionButton
import app.ui.components.LinkCopyCard
import com.quasavik.androidapp.R

@Composable
fun ShareDialog(
    link: String,
    onSocialNetworkClick: (SocialNetworkType) -> Unit,
    onMoreClick: () -> Unit,
    onCopyClick: (String) -> Unit
) {
    Column(horizontalAlignment = Alignment.CenterHorizontally) {
        Text(
            text = stringResource(R.string.share_dialog_title),
            color = ColorPalette.colorWhite,
            fontSize = 24.sp,
            fontWeight = FontWeight.Bold,
            textAlign = TextAlign.Center
        )

        Text(
            text = stringResource(R.string.share_dialog_subtitle),
            modifier = Modifier.padding(top = 8.dp),
            color = ColorPalette.colorWhite,
            fontSize = 16.sp,
            textAlign = TextAlign.Center
        )

        // The card receives onCopyClick directly, so whatever string the card passes back reaches
        // the caller unchanged.
        LinkCopyCard(
            text = link,
            modifier = Modifier.padding(top = 20.dp),
            onClick = onCopyClick
        )

        Divider(
            modifier = Modifier.padding(top = 20.dp),
            color = ColorPalette.divider
        )

        // Every button in this row, including the trailing one, has weight 1f, so the row's width
        // is split equally among the SocialNetworkType.all entries plus one. With three networks,
        // each button takes a quarter.
        Row(modifier = Modifier.padding(top = 20.dp)) {
            // Buttons follow the order of SocialNetworkType.all. Each lambda captures its own
            // entry, so a tap reports that network.
            SocialNetworkType.all.forEach { social ->
                ActionButton(
                    text = social.title,
                    icon = social.icon,
                    onClick = { onSocialNetworkClick(social) },
                    modifier = Modifier.weight(1f)
                )
            }

            // This button always comes after the network buttons, whatever the list holds.
            ActionButton(
                text = stringResource(R.string.more),
                icon = R.drawable.ic_more,
                onClick = { onMoreClick() },
                modifier = Modifier.weight(1f)
            )
        }
    }
}
