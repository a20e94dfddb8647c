/*
 * Fills the fragment's content area with the three password fields in a scrollable column padded
 * 16 dp horizontally, so the fields scroll when they exceed the available height.
 */
package app.ui.changepassword

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.ui.scroll.ScrollableColumn

@Composable
fun ChangePasswordScaffoldContent(fragment: ChangePasswordFragment) {
    val padding = Modifier.padding(horizontal = 16.dp)
    ScrollableColumn(padding) {
        PasswordFieldsContent(fragment)
    }
}
