/*
 * Composes the security settings body by wiring two fragment actions into AccountSettings with
 * 16dp horizontal padding.
 */
package app.security

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.account.AccountSettings

class SecurityContentLambda(
    private val fragment: SecurityFragment
) {

    @Composable
    operator fun invoke() {
        // remember keyed on fragment keeps these action instances across recompositions. It builds
        // new ones only if the fragment changes.
        val dataAction = remember(fragment) { SecurityDataAction(fragment) }
        val helpAction = remember(fragment) { SecurityHelpAction(fragment) }
        // The data action goes to onChangeTitle and the help action to onDeleteAccount.
        AccountSettings(
            modifier = Modifier.padding(horizontal = 16.dp),
            onChangeTitle = dataAction,
            onDeleteAccount = helpAction
        )
    }

}
