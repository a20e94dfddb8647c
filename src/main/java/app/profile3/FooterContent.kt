/*
 * Renders the footer bar with a callback that navigates to the toolbar action screen.
 */
package app.profile3

import androidx.compose.runtime.Composable
import app.ui.profile2.SettingsToolbar as FooterBar

class FooterContent(private val fragment: BottomNavigationFragment) {
    @Composable
    operator fun invoke() {
        FooterBar(ShowErrorDialogAction(fragment))
    }
}
