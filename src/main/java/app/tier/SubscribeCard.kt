/*
 * Builds a subscription prompt from a centered bold heading, a centered explanatory line and a
 * button whose label is the subscribe_for string formatted with subscribeCost. The card keeps no
 * state; pressing the button only calls onSubscribeClick, which leaves the purchase flow to the
 * caller.
 */
package app.tier

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.material.Text
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.content.Button
import app.resources.StringResource
import app.design.ColorPalette.colorBlack
import com.quasavik.androidapp.R

@Composable
fun ShowSubscribeCard(
    subscribeCost: String,
    onSubscribeClick: () -> Unit
) {
    Column {
        // fillMaxWidth is what lets TextAlign.Center take effect, because a Text that only wraps
        // its content has no spare width to center within.
        Text(
            text = stringResource(id = R.string.subscribe_to_get_access),
            modifier = Modifier.fillMaxWidth(),
            color = colorBlack,
            fontSize = 17.sp,
            fontWeight = FontWeight.SemiBold,
            textAlign = TextAlign.Center,
        )
        Text(
            text = stringResource(
                id = R.string.only_members_allow_to_this_content
            ),
            color = colorBlack,
            fontSize = 16.sp,
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 8.dp),
            textAlign = TextAlign.Center,
        )
        // subscribeCost goes into the string as it stands, so any currency formatting must already
        // be in it. No config or style is passed here, so the Button's defaults apply.
        Button(
            text = StringResource(R.string.subscribe_for, subscribeCost),
            onClick = { onSubscribeClick() },
            modifier = Modifier.padding(top = 27.dp)
        )
    }
}
