/*
 * Shows the saved cards from a loaded card list as tappable rows. Each row has a check box, the
 * card number and, when a delete callback is given, a trash icon. The result and the chosen card
 * arrive as Compose State, so a change to either redraws the list. Each row's check box follows a
 * derived state that compares the chosen card's id with the row's. Taps only go out through the
 * callbacks, and this composable never changes the chosen card itself. The caller must write the
 * new choice back into chosenCard for the check mark to move.
 */
package cards

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.cards.api.SavedCardResponse
import app.cards.api.SavedCardsResponse
import app.design.ColorPalette
import app.design.Dimensions
import app.result.NetworkResult
import app.ui.loading.thenIf
import com.quasavik.androidapp.R
import ui.dialog.CheckBox

/**
 * The saved cards (GET finances/card) as rows to pick one from, as the withdrawal and top-up forms list them: a tap
 * picks the card ([onCardChoose]); with [onDeleteCardClick] each row ends in a trash icon ("Delete") that hands its card over.
 * [showTitle] puts the "Saved cards" heading above the rows; [selectedCardError] outlines them in the error colour.
 * Nothing shows until the cards have loaded.
 */
@Composable
fun CardSelection(
    showTitle: Boolean,
    savedCards: State<NetworkResult<SavedCardsResponse>?>,
    chosenCard: State<SavedCardResponse?>,
    onCardChoose: (SavedCardResponse?) -> Unit,
    onDeleteCardClick: ((SavedCardResponse?) -> Unit)?,
    modifier: Modifier = Modifier,
    selectedCardError: State<Boolean> = remember { mutableStateOf(false) },
) {
    // A result that is not a Success gives an empty list: loading, an error, or null before any
    // request. A Success with null data or null cards also gives an empty list.
    val cards = (savedCards.value as? NetworkResult.Success)?.data?.cards.orEmpty()
    // The early return skips the title too: with showTitle true but no cards, the heading is not
    // drawn either.
    if (cards.isEmpty()) return
    Column(modifier) {
        if (showTitle) Text(stringResource(R.string.saved_cards), color = ColorPalette.colorRed, fontSize = 13.sp)
        // All rows read the same selectedCardError, so the error outline appears on every row at
        // once, not only on one card.
        cards.forEach { card ->
            Row(
                verticalAlignment = Alignment.CenterVertically,
                modifier = Modifier
                    .padding(top = 8.dp)
                    .height(56.dp)
                    .fillMaxWidth()
                    .background(ColorPalette.colorSilver, Dimensions.defaultShape)
                    .clip(Dimensions.defaultShape)
                    .thenIf(selectedCardError.value) { border(1.dp, ColorPalette.colorRed, Dimensions.defaultShape) }
                    .clickable { onCardChoose(card) }
                    .padding(start = 20.dp, end = 12.dp)
            ) {
                // remember keyed on card keeps one derived state per card object and rebuilds it
                // only when the row's card changes. Because chosenCard.value is read inside
                // derivedStateOf, only rows whose true/false result flips see a change.
                CheckBox(false, isChosen = remember(card) { derivedChosen(chosenCard, card) })
                Text(card.number, Modifier.padding(start = 12.dp).weight(1f), color = ColorPalette.colorWhite, fontSize = 16.sp,
                    fontWeight = FontWeight.SemiBold)
                // With no delete callback the row has no trash icon, so a list used only for
                // picking shows just the check box and the number.
                if (onDeleteCardClick != null) {
                    // The icon has its own clickable, so a tap on the icon goes to
                    // onDeleteCardClick and the row's onCardChoose does not receive it.
                    Image(painterResource(R.drawable.ic_trash), stringResource(R.string.delete),
                        Modifier.clickable { onDeleteCardClick(card) }.padding(8.dp).size(24.dp))
                }
            }
        }
    }
}

/**
 * The match is by id, not by object identity, so a chosen card from an earlier load still checks
 * its row after the list reloads, as long as the id is unchanged. Example: a chosen id of 7
 * against rows with ids 5 and 7 checks only the second row.
 */
private fun derivedChosen(chosenCard: State<SavedCardResponse?>, card: SavedCardResponse) =
    androidx.compose.runtime.derivedStateOf { chosenCard.value?.id == card.id }
