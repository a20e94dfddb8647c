/*
 * Renders the body of an unfollow confirmation: a question, a "don't ask again" checkbox and a row
 * with cancel and unfollow buttons. The checkbox value lives in local remembered state and is
 * handed, along with onUnfollowClick, to the action behind the unfollow button, so the caller
 * receives a Boolean when unfollowing.
 */
package app.dialogs

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.content.Button
import app.design.ColorPalette
import app.text.UiText
import exoplayer.Style.StyleSpec
import app.ui.state.ActiveState
import app.ui.state.ButtonConfig.TextButtonConfig.CloseTextButtonConfig
import app.ui.state.ButtonConfig.TextButtonConfig.SkipButtonConfig
import app.ui.textfield.InputField
import com.quasavik.androidapp.R

@Composable
fun UnfollowDialogContent(onUnfollowClick: (Boolean) -> Unit, onCancelClick: () -> Unit) {
    Column {
        Text(stringResource(R.string.are_you_sure_to_unfollow),
            color = ColorPalette.colorWhite, fontSize = 17.sp, fontWeight = FontWeight.SemiBold, textAlign = TextAlign.Center)
        // The checkbox state starts at false and survives recomposition. The same object is passed
        // both to the checkbox and to the unfollow action.
        val stateCheckedStateChange = remember { mutableStateOf(false) }
        InputField(stringResource(R.string.dont_ask_again), stateCheckedStateChange, false)
        Row(Modifier.padding(top = 24.dp), horizontalArrangement = Arrangement.spacedBy(13.dp)) {
            // remember with no keys builds each action once, so it keeps the first callback it
            // received across recompositions. Equal weights split the row width between the two
            // buttons.
            Button(CloseTextButtonConfig, UiText.fromResource(R.string.cancel), remember { CancelClickAction(onCancelClick) }, height = 40.dp, modifier = Modifier.weight(1f))
            // The unfollow button is given the checkbox state and onUnfollowClick together in one
            // action object.
            Button(SkipButtonConfig, UiText.fromResource(R.string.unfollow), remember { CheckedStateChangeAction(stateCheckedStateChange, onUnfollowClick) }, StyleSpec.Bold, height = 40.dp, modifier = Modifier.weight(1f))
        }
    }
}
