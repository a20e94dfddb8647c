package app.ui

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.profile6.SettingsScaffold

/** A settings group (app.account.AccountSettings): its rows in a column on the list background, as the settings menu's SettingsScaffold. */
@Composable
fun ColumnWithBackground(modifier: Modifier = Modifier, content: @Composable ColumnScope.() -> Unit) =
    SettingsScaffold(modifier, content)
