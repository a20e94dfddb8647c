/*
 * Turns one membership load result into a spinner, an empty state or a lazily built list, and
 * reads nothing but membershipState. Every tap goes back out through the callbacks, so the caller
 * owns all navigation.
 */
package app.ui.membership

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import api.model.UserProfile
import app.banners.BannersResponse
import app.design.ColorPalette
import app.image2.AsyncImage
import app.membership7.EmptyState
import app.membership7.EmptyStateType
import app.result.NetworkResult
import app.ui.progress.spinner

/**
 * The "supported by me" list (MembershipFragment): a row per bought membership with its creator's avatar (opens the
 * subscription), name and the tier; the row opens the creator. None bought: the SupportedByMe empty state, whose
 * button is [onBecomePatronClick].
 */
@Composable
fun MembershipScreen(
    membershipState: State<NetworkResult<List<BannersResponse>?>>,
    onUserAvatarClick: (BannersResponse) -> Unit,
    onBecomePatronClick: () -> Unit,
    onRowClick: (UserProfile) -> Unit,
) {
    // Any result that is not a Success shows the spinner and stops here. A Success whose data is
    // null counts as an empty list. Reading membershipState.value here makes the screen recompose
    // when the result changes.
    val memberships = (membershipState.value as? NetworkResult.Success ?: return spinner(Modifier.padding(top = 48.dp))).data.orEmpty()
    // Null data and an empty list both end up here.
    if (memberships.isEmpty()) return EmptyState(EmptyStateType.SupportedByMe, onBecomePatronClick, Modifier.padding(top = 48.dp))
    LazyColumn {
        // One row per membership, in the list's order; no item key is given, so rows are
        // identified by position.
        items(memberships) { membership ->
            Row(
                modifier = Modifier.fillMaxWidth().clickable { membership.owner?.let(onRowClick) }.padding(16.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // The avatar's own clickable takes taps on the image, so they reach
                // onUserAvatarClick with the whole membership rather than the row's click. A null
                // owner leaves the image's model null.
                AsyncImage(
                    model = membership.owner?.avatar,
                    modifier = Modifier.size(48.dp).clip(CircleShape).clickable { onUserAvatarClick(membership) },
                )
                Column(modifier = Modifier.padding(start = 12.dp)) {
                    // A membership without an owner shows an empty name instead of failing.
                    Text(text = membership.owner?.name.orEmpty(), color = ColorPalette.colorWhite, fontSize = 16.sp)
                    // The second line is the membership's own title, meaning the tier, not
                    // anything from the owner.
                    Text(text = membership.title, color = ColorPalette.colorSecondaryText, fontSize = 14.sp)
                }
            }
        }
    }
}
