/*
 * Renders the change-password submit button, enabled by a derived check over the fragment's
 * password fields and wired to SubmitChangeAction on click.
 */
package app.ui.changepassword

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import app.content.Button
import app.resources.StringResource
import com.quasavik.androidapp.R

@Composable
fun ColumnScope.ChangeButtonContent(fragment: ChangePasswordFragment2) {
    val text = StringResource.stringResourceBy(R.string.change_title)
    // The derived state re-runs PasswordsValidCheck only when a Compose state it reads changes,
    // and remember keeps one instance across recompositions, bound to the fragment from the first
    // composition.
    val clickable = remember {
        derivedStateOf {
            PasswordsValidCheck(fragment).invoke()
        }
    }
    Button(
        text = text,
        onClick = SubmitChangeAction(fragment),
        clickable = clickable,
        modifier = Modifier,
    )
}
