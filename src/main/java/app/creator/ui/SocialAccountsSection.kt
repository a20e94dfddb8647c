/*
 * Shows the empty state for a profile with no linked social accounts: an illustration, a bold
 * heading and an explanatory line. A link button is added when showLinkButton is true. One flag
 * both picks the explanatory string and decides whether the button appears, so the two always
 * change together.
 */
package app.creator.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.content.Button
import app.design.ColorPalette
import app.ui.state.ActiveState
import app.resources.StringResource
import com.quasavik.androidapp.R

@Composable
fun showSocialSection(showLinkButton : Boolean, onEditSocialsClick: () -> Unit){
    Column(
        Modifier.padding(16.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // The null content description marks the image as decorative, so accessibility services
        // skip it.
        Image(painterResource(R.drawable.ic_no_socials_accounts_info), null)
        Text(
            text = stringResource(R.string.no_social_accounts_linked),
            color = ColorPalette.colorWhite,
            fontSize = 24.sp,
            fontWeight = FontWeight.Bold,
            textAlign = TextAlign.Center,
            modifier = Modifier.padding(top = 24.dp).align(Alignment.CenterHorizontally)
        )
        // With the flag set, the line uses the edentity_is_unverifiable string, otherwise
        // user_not_attached_social_network.
        Text(
            text = stringResource(id = if(showLinkButton) R.string.edentity_is_unverifiable else R.string.user_not_attached_social_network),
            color = ColorPalette.colorWhite,
            fontSize = 13.sp,
            textAlign = TextAlign.Center,
            modifier = Modifier.padding(top = 12.dp).align(Alignment.CenterHorizontally)
        )

        if(showLinkButton){
            // The state is remembered at this spot in the composition. If showLinkButton turns
            // false and later true again, it starts over as ACTIVE.
            val buttonState = remember { mutableStateOf(ActiveState.ACTIVE) }
            // Tapping only calls onEditSocialsClick, and the caller decides what editing means.
            Button(
                text = StringResource.fromId(R.string.link_social_account),
                onClick = {
                    onEditSocialsClick()
                },
                state = buttonState,
                modifier = Modifier.padding(top = 32.dp),
            )
        }
    }

}
