/*
 * Builds the profile screen's toolbar. It places a back button at the start and a centred title,
 * with a badge on the user's own profile and an optional connection label. At the end it shows a
 * follow button and a "more" icon. A blocked user's header gets neither the connection label nor
 * the end row. Each click callback is wrapped in a small action class and remembered against the
 * values it captures, so one handler object is reused across recompositions until those inputs
 * change. Follow state flows from the caller's State through FollowStateMapper and derivedStateOf
 * into FollowButton.
 */
package app.ui.profile2

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.badge.VerifiedBadge
import app.userstatus.ActivityLabel as ConnectionLabel
import app.membership.FollowButton
import app.ui.requestcards.DateFormatType as TextPlacement
import app.toolbar.MyToolbar
import app.ui.common.BackButton
import app.ui.common.styledLabel
import app.ui.loading.createRoundClickable
import app.ui.usercard.FollowButtonState
import app.user.UserResponse
import com.quasavik.androidapp.R

@Composable
fun ProfileHeader(
    onBackClick: () -> Unit,
    title: String,
    onUserActionsClick: () -> Unit,
    isMe: Boolean,
    user: UserResponse,
    onFollowClick: (UserResponse) -> Unit,
    followButtonState: State<FollowButtonState>,
) {
    val context = LocalContext.current
    MyToolbar {
        BackButton(
            modifier = Modifier
                .align(Alignment.CenterStart)
                .padding(horizontal = 16.dp),
            onBackClick = remember(onBackClick) { BackClickAction(onBackClick) },
        )
        // With start 80.dp and end 160.dp, the column centres in the space left, so the title sits
        // 40.dp left of the toolbar's middle. For a blocked user both sides are 80.dp and the
        // title is truly centred.
        Column(
            modifier = Modifier
                .align(Alignment.Center)
                // Clear of the follow button and "more" icon at the end, which a blocked user's header leaves out.
                .padding(start = 80.dp, end = if (user.isBlocked()) 80.dp else 160.dp, top = 10.dp, bottom = 10.dp),
            verticalArrangement = Arrangement.Center,
        ) {
            Row(modifier = Modifier.align(Alignment.CenterHorizontally)) {
                styledLabel(
                    text = title,
                    modifier = Modifier.align(Alignment.CenterVertically)
                )
                // The badge appears only when isMe is true.
                if (isMe) {
                    VerifiedBadge(
                        modifier = Modifier
                            .align(Alignment.CenterVertically)
                            .padding(start = 4.dp)
                    )
                }
            }
            // Blocked users never show a connection label, whatever label the user carries.
            if (!user.isBlocked()) {
                // A null label or a Hidden label renders nothing, so the column then holds only
                // the title row.
                user.connectionLabel?.let { label ->
                    if (label !is ConnectionLabel.Hidden) {
                        Text(
                            text = label.getText(TextPlacement.ConnectionsUserInToolbar.key, context),
                            modifier = Modifier
                                .padding(top = 1.dp)
                                .align(Alignment.CenterHorizontally),
                            color = label.color,
                            fontSize = 13.sp,
                        )
                    }
                }
            }
        }
        // The whole end row, both the follow button and the "more" icon, is omitted for blocked
        // users, matching the narrower end padding above.
        if (!user.isBlocked()) {
            Row(
                modifier = Modifier
                    .align(Alignment.CenterEnd)
                    .padding(horizontal = 16.dp)
            ) {
                // Remembered without keys, so the mapper stays bound to the State object from the
                // first composition. Reading .value here recomposes only when the mapped
                // FollowState actually changes.
                val followState = remember { derivedStateOf(FollowStateMapper(followButtonState)) }.value
                FollowButton(
                    state = followState,
                    modifier = Modifier.align(Alignment.CenterVertically),
                    onClick = remember(onFollowClick, user) { FollowClickAction(user, onFollowClick) },
                )
                Image(
                    painter = painterResource(R.drawable.ic_more),
                    contentDescription = null,
                    modifier = Modifier
                        .padding(start = 16.dp)
                        .align(Alignment.CenterVertically)
                        .createRoundClickable(
                            20.dp,
                            onClick = remember(onUserActionsClick) { UserActionsClickAction(onUserActionsClick) },
                        )
                )
            }
        }
    }
}
