/*
 * Builds the set-password step's top bar from the app's 56dp full-width MyToolbar box, with two
 * children pinned to its opposite edges.
 */
package app.signup

import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.design.ColorPalette
import app.toolbar.MyToolbar
import app.toolbar.ToolbarFactory
import app.ui.common.backButton
import app.ui.loading.clickableWithoutRipple

/** Back button at the start and the [supportText] link at the end, as the set-password step shows them. */
@Composable
fun ToolbarFactory.showHelpToolbar(supportText: String, onBackClick: () -> Unit, onSupportClick: () -> Unit) {
    MyToolbar {
        // Pinned to the box's start with 16dp on each side; a tap calls onBackClick.
        backButton(modifier = Modifier.align(Alignment.CenterStart).padding(horizontal = 16.dp), onClick = onBackClick)
        // An ivory 17sp label pinned to the end edge; clickableWithoutRipple runs onSupportClick
        // on a tap and draws no ripple.
        Text(
            text = supportText,
            color = ColorPalette.colorIvory,
            fontSize = 17.sp,
            modifier = Modifier.align(Alignment.CenterEnd).padding(horizontal = 16.dp).clickableWithoutRipple(onSupportClick)
        )
    }
}
