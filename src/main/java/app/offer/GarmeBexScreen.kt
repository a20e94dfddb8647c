package app.offer

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.communication.CommunicationResponseV3
import app.design.ColorPalette

/** Where an offer card stands: another user's profile (app.membership.OffersSection) or the offers list a request starts from (app.offers.ui). */
enum class ScreenType { UserProfile, GarmeBexAndCreateOffer }

/** One of a creator's custom offers as a card: its type, title, price and description; a tap picks it. Both screens show it alike. */
@Composable
fun GarmeBexScreen(communicationResponse: CommunicationResponseV3, screenType: ScreenType, onClick: () -> Unit, modifier: Modifier = Modifier) =
    ContentContainer.Content(modifier.fillMaxWidth().clickable(onClick = onClick)) {
        Text(stringResource(communicationResponse.communicationType.title), color = ColorPalette.colorSilver, fontSize = 12.sp)
        Row(Modifier.padding(top = 4.dp)) {
            Text(communicationResponse.title, color = ColorPalette.primaryText, fontSize = 15.sp, fontWeight = FontWeight.SemiBold, modifier = Modifier.weight(1f))
            Text(communicationResponse.price.getDisplayPrice(), color = ColorPalette.primaryText, fontSize = 15.sp)
        }
        if (communicationResponse.description.isNotEmpty()) Text(communicationResponse.description, color = ColorPalette.primaryText, fontSize = 13.sp)
    }
