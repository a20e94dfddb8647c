/*
 * Draws a simple toolbar titled with the change-password string, whose back button navigates back
 * through the fragment.
 */
package app.ui.changepassword

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.toolbar.showSimpleToolbar
import com.quasavik.androidapp.R

@Composable
fun ChangeTopBarContent(fragment: ChangePasswordFragment) =
    showSimpleToolbar(
        onBackClick = NavigateBackAction(fragment),
        title = stringResource(R.string.change_title),
    )
