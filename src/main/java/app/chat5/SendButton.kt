/*
 * Draws the send control for a SendState. While a send is in progress it shows a centred spinner;
 * otherwise it shows a round send icon, tinted by the state's colors, that reports clicks.
 */
package app.chat5

import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.ui.LayeredImage
import app.ui.loading.createRoundClickable
import app.ui.progress.spinner as LoadingIndicator
import com.quasavik.androidapp.R
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape

@Composable
fun SendButton(
    state: SendState,
    onClick: (SendState) -> Unit,
    modifier: Modifier = Modifier
) {
    // Only SEND_LOADING drops the click handler. Every other state, NOT_AVAILABLE_TO_SEND
    // included, stays clickable and hands its own state to onClick for the caller to act on.
    when (state) {
        SendState.SEND_LOADING -> Box(
            modifier = modifier.size(32.dp),
            contentAlignment = Alignment.TopStart
        ) {
            LoadingIndicator(
                Modifier.align(Alignment.Center),
                20.dp
            )
        }

        else -> LayeredImage(
            resId = R.drawable.ic_send,
            tint = state.contentColor,
            color = state.containerColor,
            modifier = modifier.createRoundClickable { onClick(state) },
            shape = RoundedCornerShape(16.dp)
        )
    }
}
