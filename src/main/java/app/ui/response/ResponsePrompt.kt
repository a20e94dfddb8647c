/*
 * A composable prompt asking the user to fill in their profile. It shows red 16sp text above the
 * user's tabs, both inside a scrollable surface with 16dp padding.
 */
package app.ui.response

import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.design.ColorPalette
import app.user.UserResponse
import app.ui.surface.ScrollableSurface
import app.ui.userlist.UserTabsScreen
import com.quasavik.androidapp.R
import profilesettings2.ProfileSection

object ResponsePrompt {


    @Composable
    fun show(userResponse: UserResponse, onItemClick: (ProfileSection) -> Unit) = ScrollableSurface(
        modifier = Modifier.padding(16.dp)
    ) {

        Text(
            text = stringResource(id = R.string.fill_profile_text),
            modifier = Modifier,
            color = ColorPalette.colorRed,
            fontSize = 16.sp
        )

        // Tab clicks go straight to onItemClick with the chosen ProfileSection, and the tabs sit
        // 20dp below the text.
        UserTabsScreen.UserTabs(
            userResponse,
            onItemClick,
            Modifier.padding(top = 20.dp)
        )
    }
}
