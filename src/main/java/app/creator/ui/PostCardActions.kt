/*
 * Builds the action list for a post card menu: an optional share entry, one main action whose
 * label depends on ownership and hidden state, and a cancel entry. Each entry only forwards to its
 * own callback, so the caller decides what the main action does.
 */
package app.creator.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import membership5.CardData
import com.quasavik.androidapp.R
import app.design.ColorPalette
import app.ui.text.DisplayText
import requestcard.RequestCardStatsState

@Composable
fun showPostCardActions(
   showOwnerActions: Boolean,
   data: CardData,
   cardStats: RequestCardStatsState,
    onButtonClick: () -> Unit,
    onCancelClick: () -> Unit,
    onShareClick: () -> Unit,
    onDeletePostClick: () -> Unit,
) {
    Column(
        verticalArrangement = Arrangement.spacedBy(8.dp),
        horizontalAlignment = Alignment.CenterHorizontally

        ) {
        // Share is shown only while the card stats report the card as not private.
        if(cardStats.isPrivate.value.not()) {
            DisplayText(
                stringResource(R.string.share),
                ColorPalette.colorWhite,
                { onShareClick() },
                modifier = Modifier.align(Alignment.CenterHorizontally)
            )
        }

        // isPost on the card kind chooses post wording over response wording in the branches
        // below.
        val isOwner = data.getKind().isPost
        // Example: showOwnerActions true, isOwner false and hidden true give "Make Response
        // Public". showOwnerActions false always falls through to "Report".
        val textToDisplay = when {
            showOwnerActions && isOwner && cardStats.isHidden.value.not() -> "Make post hidden"
            showOwnerActions && isOwner && cardStats.isHidden.value -> "Make post public"

            showOwnerActions && cardStats.isHidden.value.not() -> "Make Response Hidden"
            showOwnerActions && cardStats.isHidden.value -> "Make Response Public"
            else -> "Report"
        }
        DisplayText(textToDisplay, ColorPalette.colorWhite, { onButtonClick() } , modifier = Modifier.align(Alignment.CenterHorizontally))

        DisplayText(stringResource(R.string.cancel), ColorPalette.colorRose,  { onCancelClick() } , modifier = Modifier.align(Alignment.CenterHorizontally))

    }
}
