/*
 * Composes a toolbar with a back button that always shows and, through StateDisplay, the user from
 * userState beside it. Both the user's row and its plus icon pass that same user to their own
 * callback.
 */
package app.auth.compose

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import api.model.UserProfile
import app.result.NetworkResult
import app.toolbar.MyToolbar
import app.ui.common.backButton
import app.ui.singletons.StateDisplay
import app.ui.usercard.UserDetails
import app.user.UserResponse
import com.quasavik.androidapp.R

/**
 * The requests-with-a-user screen's top bar (RequestsFragment): back, and once [userState] has loaded the user's row
 * (a tap on it calls [onUserClick], its plus, a new request, [onAddClick]).
 */
@Composable
fun profileScreen(
    onBack: () -> Unit,
    onAddClick: (UserProfile) -> Unit,
    onUserClick: (UserProfile) -> Unit,
    userState: State<NetworkResult<UserResponse>>,
) = MyToolbar {
    backButton(modifier = Modifier.align(Alignment.CenterStart).padding(horizontal = 16.dp), onClick = onBack)
    userState.StateDisplay { user ->
        Box(Modifier.padding(start = 56.dp).clickable { onUserClick(user) }) {
            UserDetails(user) {
                Image(painterResource(R.drawable.ic_plus_in_round), null, Modifier.align(Alignment.CenterVertically).clickable { onAddClick(user) })
            }
        }
    }
}
