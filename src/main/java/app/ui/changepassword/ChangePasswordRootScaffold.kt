/*
 * Lays out ChangePasswordFragment2's password fields in a vertically scrollable column with 16 dp
 * horizontal padding.
 */
package app.ui.changepassword

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.ui.scroll.ScrollableColumn

@Composable
fun ChangePasswordRootScaffold(fragment: ChangePasswordFragment2) {
    val padding = Modifier.padding(horizontal = 16.dp)
    ScrollableColumn(modifier = padding) {
        PasswordFieldsContent2(fragment)
    }
}
