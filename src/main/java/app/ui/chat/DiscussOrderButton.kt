package app.ui.chat

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.OutlinedButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.quasavik.androidapp.R

/** Opens the order's discussion; [count] is its unread messages, shown when there are any. */
@Composable
fun DiscussOrderButton(count: Int, onClick: () -> Unit, modifier: Modifier = Modifier) {
    OutlinedButton(onClick = onClick, modifier = modifier.fillMaxWidth()) {
        Text(stringResource(R.string.discuss_order) + if (count > 0) " ($count)" else "")
    }
}
