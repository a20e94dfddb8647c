/*
 * Shows the contact-cost screen from state the caller owns: the chat section reads and writes
 * selectedChat and costState, and the offer rows read communications. A launched effect copies a
 * saved chat price into an empty price field, a submit from the chat section replaces
 * selectedChat, and the switch's checked state is derived from that value rather than kept apart.
 */
package app.offers.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.communication.CommunicationResponse
import app.communication.CommunicationResponseV3
import app.communication.CommunicationType
import app.communication.CommunicationTypeAndData
import app.design.ColorPalette
import app.model.response.PriceResponse
import app.offer.GarmeBexSection
import app.ui.loading.clickableWithoutRipple
import app.ui.modifier.withContentInsets
import com.quasavik.androidapp.R

/**
 * The contact-cost screen's body (app.garmebex.ProfileFragment): the chat section, where the chat is switched on and its
 * price per message typed into [selectedChat] and [costState], then the creator's custom offers, each opening its edit
 * screen, and a row adding a new one. [isRefreshing] is the screen's refresh flag; nothing sets it yet.
 */
@Composable
fun showActiveCommunications(
    communications: MutableState<List<CommunicationResponseV3>>,
    onOpenChatClick: (CommunicationResponseV3) -> Unit,
    onRetryChatClick: () -> Unit,
    showInfoBanner: () -> Unit,
    selectedChat: MutableState<CommunicationTypeAndData?>,
    costState: MutableState<String>,
    isRefreshing: MutableState<Boolean>,
) {
    // The saved chat price fills the field when the profile's chat entry arrives, unless a price was typed already.
    val savedChat = selectedChat.value?.data
    // Keyed on the chat data, so it runs again whenever that data changes; the emptiness check
    // keeps typed text. Example: a saved price of 5 fills "5"; if the field is cleared and
    // submitted with the switch on, the price becomes 0, the key changes, and this fills "0".
    LaunchedEffect(savedChat) {
        if (savedChat != null && costState.value.isEmpty()) costState.value = savedChat.price.amountInt.toString()
    }
    // True exactly while a chat entry exists; derivedStateOf reads selectedChat inside, so the
    // switch follows every submit without a flag of its own.
    val checked = remember { derivedStateOf { selectedChat.value != null } }
    // The whole body scrolls as one Column, so every offer row is composed at once; 12 dp
    // separates each child, offer rows included.
    Column(Modifier.fillMaxSize().verticalScroll(rememberScrollState()).padding(vertical = 16.dp), verticalArrangement = Arrangement.spacedBy(12.dp)) {
        // onSubmit rebuilds the chat entry. With the switch on, the typed amount is parsed as a
        // whole number in USD, and text that is not one ("", "4.5", letters) gives 0. With it off,
        // the entry becomes null, which also unchecks the switch through checked.
        GarmeBexSection.GarmeBex(
            moneyCost = costState,
            checkedState = checked,
            onSubmit = { isOn, amount ->
                selectedChat.value = if (isOn) CommunicationTypeAndData(
                    CommunicationType.Chat,
                    CommunicationResponse(CommunicationType.Chat.value, PriceResponse(amount.toIntOrNull() ?: 0, "USD"), true),
                ) else null
            },
        )
        Row(Modifier.withContentInsets().padding(top = 12.dp), verticalAlignment = Alignment.CenterVertically) {
            Text(stringResource(R.string.my_custom_offers), color = ColorPalette.primaryText, fontSize = 17.sp, fontWeight = FontWeight.SemiBold)
            // The spacer's weight takes the leftover width, pushing the info icon to the row's
            // end.
            Spacer(Modifier.weight(1f))
            // The icon has no content description; a tap runs showInfoBanner without a ripple.
            Image(painterResource(R.drawable.ic_info), null, Modifier.clickableWithoutRipple(showInfoBanner))
        }
        // One row per offer, in list order; an empty list leaves only the heading and the add row.
        // A tap hands the whole offer to onOpenChatClick.
        communications.value.forEach { offer ->
            Row(Modifier.fillMaxWidth().clickable { onOpenChatClick(offer) }.withContentInsets().padding(vertical = 8.dp)) {
                // Weight 1 gives the title whatever width the price leaves, so prices line up on
                // the right.
                Text(offer.title, color = ColorPalette.primaryText, fontSize = 15.sp, modifier = Modifier.weight(1f))
                Text(offer.price.getDisplayPrice(), color = ColorPalette.primaryText, fontSize = 15.sp)
            }
        }
        // A tap on the add row calls onRetryChatClick.
        Text(
            stringResource(R.string.add_offer), color = ColorPalette.colorSilver, fontSize = 15.sp,
            modifier = Modifier.withContentInsets().clickableWithoutRipple(onRetryChatClick),
        )
    }
}
