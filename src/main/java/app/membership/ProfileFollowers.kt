/*
 * Shows a profile's level, follower count and following count side by side in one row, and reports
 * a FOLLOWERS or FOLLOWING tab to onFollowItemsClick when a count is tapped. The follower count is
 * read from the profile's stats. For the viewer's own profile, the following count and a loading
 * flag come from followingController, so that number can change without a new profile object.
 * CountWithLabel renders each number and label pair as one tappable unit.
 */
package app.membership

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.design.ColorPalette
import app.follow.CardFollowButtonsController
import app.profile.FollowTab as UserInfo
import app.ui.loading.createRoundClickable as rippleClickable
import api.model.UserProfile
import com.quasavik.androidapp.R

/**
 * ProfileFollowers - Отображение подписчиков и подписок
 */
@Composable
fun ProfileFollowers(
    userProfile: UserProfile,
    onFollowItemsClick: (UserInfo) -> Unit,
    followingController: CardFollowButtonsController,
    modifier: Modifier
) {
    // SpaceEvenly puts equal gaps between the level and the two counts, including at both edges.
    Row(
        modifier = modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceEvenly
    ) {
        ProfileLevel(
            level = userProfile.level,
            modifier = Modifier.align(Alignment.CenterVertically)
        )

        // Followers
        CountWithLabel(
            count = userProfile.userStats.countFollowers.toString(),
            countText = stringResource(R.string.followers_),
            onClick = { onFollowItemsClick(UserInfo.FOLLOWERS) },
            modifier = Modifier.align(Alignment.CenterVertically)
        )

        // For the own profile the following count comes from the controller
        val isLoading: State<Boolean> = when (userProfile.isOwnProfile) {
            // remember keeps the State returned by loadingState() across recompositions, and
            // reading isLoading.value below subscribes this composable to its changes.
            true -> remember { followingController.loadingState() }
            // Other profiles never show a loading state, and the constant false keeps the type
            // State<Boolean> in both branches.
            false -> remember { mutableStateOf(false) }
        }
        val followingCount: State<Int> = when (userProfile.isOwnProfile) {
            // Not wrapped in remember, so followingCount() is called again on every recomposition
            // of this row.
            true -> followingController.followingCount()
            // Wrapped in State only to match the controller branch, and the value is taken from
            // the profile's stats.
            false -> remember { mutableStateOf(userProfile.userStats.countFollowing) }
        }

        // Following
        if (!isLoading.value) {
            CountWithLabel(
                count = followingCount.value.toString(),
                countText = stringResource(R.string.following_),
                onClick = { onFollowItemsClick(UserInfo.FOLLOWING) },
                modifier = Modifier.align(Alignment.CenterVertically)
            )
        } else {
            // While loading, only the label is shown with no number, but tapping it still opens
            // the FOLLOWING tab.
            Text(
                text = stringResource(R.string.following_),
                modifier = Modifier
                    .align(Alignment.CenterVertically)
                    .rippleClickable(radius = 50.dp, onClick = { onFollowItemsClick(UserInfo.FOLLOWING) }),
                color = ColorPalette.colorGray,
                fontSize = 14.sp
            )
        }
    }
}

/**
 * The count arrives as a preformatted string, so callers choose its formatting, and the whole Row
 * is one click target with a 50dp ripple radius.
 */
@Composable
fun CountWithLabel(
    count: String,
    countText: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    Row(
        modifier = modifier.rippleClickable(radius = 50.dp, onClick = { onClick() })
    ) {
        Text(
            text = count,
            modifier = Modifier.align(Alignment.CenterVertically),
            color = ColorPalette.colorGray,
            fontSize = 14.sp,
            fontWeight = FontWeight.Bold
        )
        // The 3dp start padding is the only gap between the bold number and its label.
        Text(
            text = countText,
            modifier = Modifier
                .align(Alignment.CenterVertically)
                .padding(start = 3.dp),
            color = ColorPalette.colorGray,
            fontSize = 14.sp
        )
    }
}
