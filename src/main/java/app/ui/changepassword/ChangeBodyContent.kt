/*
 * Wraps the submit button in the app's button container, whose content lambda supplies the
 * ColumnScope that ChangeButtonContent requires.
 */
package app.ui.changepassword

import androidx.compose.runtime.Composable
import app.content.ButtonContainer as AppButtonContainer

@Composable
fun ChangeBodyContent(fragment: ChangePasswordFragment2) =
    AppButtonContainer {
        ChangeButtonContent(fragment)
    }
