/*
 * Draws a toolbar holding only a back button, aligned to the start-centre edge with 16dp
 * horizontal padding, which forwards clicks to onBackClick.
 */
package app.toolbar

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.ui.common.backButton

@Composable
fun backToolbar(onBackClick: () -> Unit) {
    MyToolbar() {
        backButton(modifier = Modifier.align(Alignment.CenterStart).padding(horizontal = 16.dp), onClick = { onBackClick.invoke() })
    }
}
