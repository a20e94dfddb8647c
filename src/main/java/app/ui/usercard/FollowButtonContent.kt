/*
 * Draws the inside of a follow button in a row, driven by a Compose State of FollowState. While
 * the state is LOADING it shows a 20dp spinner. Otherwise it shows the state's label text in the
 * state's colour, with a check icon before the label when the state is FOLLOWING. Reading
 * state.value here means a change to the state recomposes this content.
 */
package app.ui.usercard

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.size
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.quasavik.androidapp.R
import app.progress.preloader

@Composable
fun RowScope.FollowButtonContent(state: State<FollowState>) {
    when (state.value) {
        FollowState.LOADING -> preloader(
            modifier = Modifier.align(Alignment.CenterVertically),
            size = 20.dp,
            radius = 20.dp,
            borderSize = 2.dp
        )
        else -> {
            Row(
                horizontalArrangement = Arrangement.spacedBy(8.dp, Alignment.CenterHorizontally),
                verticalAlignment = Alignment.CenterVertically,
                modifier = Modifier.align(Alignment.CenterVertically)
            ) {
                // Only FOLLOWING adds the 16dp check icon, and the row's 8dp spacing keeps it
                // apart from the label.
                if (state.value == FollowState.FOLLOWING) Image(
                    painter = painterResource(id = R.drawable.ic_check),
                    contentDescription = null,
                    modifier = Modifier.size(size = 16.dp)
                )
                // The label resource is forced non-null, and LOADING is matched earlier, so this
                // branch runs only for the remaining states.
                Text(
                    text = stringResource(id = state.value.labelRes!!),
                    color = state.value.color,
                    modifier = Modifier,
                    fontSize = 13.sp
                )
            }
        }
    }
}
