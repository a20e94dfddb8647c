/*
 * Builds the toolbar for the user's own profile: a centred title from a string resource and a
 * clickable settings icon at the end. The icon's handler is a lambda remembered against
 * onSettingsClick, so it is rebuilt only when that callback changes.
 */
package app.ui.profile2

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.toolbar.MyToolbar
import app.ui.common.styledLabel
import app.ui.loading.createRoundClickable
import com.quasavik.androidapp.R

@Composable
fun SettingsToolbar(
    onSettingsClick: () -> Unit
) {
    MyToolbar {
        styledLabel(
            text = stringResource(R.string.profile),
            modifier = Modifier
                .align(Alignment.Center)
                .padding(horizontal = 80.dp, vertical = 10.dp)
        )
        Row(
            modifier = Modifier
                .align(Alignment.CenterEnd)
                .padding(end = 16.dp)
        ) {
            // The Box adds 16.dp before the icon and centres it vertically within the end row.
            Box(
                modifier = Modifier
                    .padding(start = 16.dp)
                    .align(Alignment.CenterVertically)
            ) {
                Image(
                    painter = painterResource(R.drawable.ic_settings),
                    contentDescription = null,
                    modifier = Modifier
                        .align(Alignment.Center)
                        .createRoundClickable(
                            20.dp,
                            onClick = remember(onSettingsClick) { { onSettingsClick() } },
                        )
                )
            }
        }
    }
}
