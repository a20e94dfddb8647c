/*
 * Draws one user row inside a Box. The row is a full-width clickable user item with an optional
 * online-or-deleted status, and clicking it reports the user to onUserClick. For users that are
 * not trashed, a plus icon is aligned to the right edge and reports the user to onAddClick.
 */
package app.auth.compose

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.res.painterResource
import api.model.UserProfile
import app.user.UserResponse
import account.ui.ProfileSection
import app.ui.loading.createRoundClickable
import androidx.compose.ui.draw.clip as styled
import app.design.Dimensions.listBackgroundShape as RowStyle
import com.quasavik.androidapp.R

@Composable
private fun BoxScope.UserRowContent(
    user: UserResponse,
    onUserClick: (UserProfile) -> Unit,
    onAddClick: (UserProfile) -> Unit
) {
    // A null badge means no status is shown, because the let below then yields null.
    val status = user.getStatusBadge()

    // remember keyed on the callback and the user keeps one handler object across recompositions
    // and builds a new one only when either of them changes.
    val onUserRowClick = remember(onUserClick, user) { UserActionHandler(user, onUserClick) }

    UserItem(
        user = user,
        status = status?.let { ProfileSection.OnlineOrDeletedStatus(it) },
        size = 32.dp,
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 60.dp, vertical = 10.dp)
            .styled(RowStyle)
            .clickable(onClick = onUserRowClick)
    )

    if (!user.isTrashed()) {
        // The add icon uses the same keyed remember pattern, wrapping onAddClick for this user.
        val onAddRowClick = remember(onAddClick, user) { UserDeleteHandler(user, onAddClick) }

        Image(
            painter = painterResource(id = R.drawable.ic_plus_in_round),
            contentDescription = null,
            modifier = Modifier
                .align(Alignment.CenterEnd)
                .padding(horizontal = 16.dp)
                .createRoundClickable(onClick = onAddRowClick)
        )
    }
}
