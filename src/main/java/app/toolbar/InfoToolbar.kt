/*
 * Draws a toolbar with three overlaid parts: a back button at the start, a centred title, and an
 * info icon at the end. Each part forwards its clicks to its own callback.
 */
package app.toolbar

import app.ui.common.backButton
import app.ui.common.styledLabel
import app.ui.icons.IconImage as drawIcon
import app.ui.loading.createRoundClickable
import com.quasavik.androidapp.R
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

@Composable
fun infoToolbar(onBackClick: () -> Unit, title: String = "TODO", fontWeight: FontWeight? = null, onInfoClick: () -> Unit) {
    MyToolbar() {
        backButton(modifier = Modifier.align(Alignment.CenterStart).padding(horizontal = 16.dp), onClick = { onBackClick.invoke() })
        // The 42dp horizontal padding narrows the title's room on both sides, where the back
        // button and info icon sit.
        styledLabel(text = title, fontWeight = fontWeight, modifier = Modifier.align(Alignment.Center).padding(horizontal = 42.dp, vertical = 10.dp))
        drawIcon(iconRes = R.drawable.ic_info_v2, modifier = Modifier.align(Alignment.CenterEnd).padding(end = 16.dp).createRoundClickable(onClick = { onInfoClick.invoke() }))
    }
}
