/*
 * Builds user rows for the ban and follow lists. UserCard gives UserDetails a trailing button
 * slot. In the ban variant the slot holds BanButton, bound to a BanStatus state. In the follow
 * variant it holds a follow button, hidden for the signed-in user. BanButton shows a spinner while
 * the status is LOADING and the status label otherwise, and its click lambda is wrapped in a
 * ClickAction remembered per onClick instance.
 */
package app.ui.usercard

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.user.UserResponse
import app.design.ColorPalette
import app.design.Dimensions
import app.progress.preloader

/**
 * Places BanButton in the row's slot, vertically centred, and passes state and onClick straight
 * through, so BanButton's own defaults do not apply here.
 */
@Composable
fun UserCard(
    user: UserResponse,
    state: MutableState<BanStatus> = mutableStateOf(BanStatus.Banned),
    onClick: () -> Unit = NoOpCallback,
) {
    UserDetails(
        user = user,
        button = {
            BanButton(
                modifier = Modifier.align(Alignment.CenterVertically),
                state = state,
                onClick = onClick
            )
        }
    )
}

/**
 * A fixed 104 by 32 dp outlined button with no content padding, so the 20dp spinner or 13sp label
 * fits inside it.
 */
@Composable
fun BanButton(
    modifier: Modifier = Modifier,
    state: MutableState<BanStatus> = mutableStateOf(BanStatus.NotBanned),
    onClick: () -> Unit = NoOpLambda,
) {
    Button(
        onClick = remember(onClick) { ClickAction(onClick) },
        modifier = modifier.width(104.dp).height(32.dp),
        shape = Dimensions.spacing8,
        border = BorderStroke(1.dp, SolidColor(ColorPalette.buttonBorder)),
        colors = ButtonDefaults.buttonColors(backgroundColor = ColorPalette.buttonBackground),
        contentPadding = PaddingValues(0.dp, 0.dp, 0.dp, 0.dp)
    ) {
        // LOADING has no label resource, so it is matched first. NotBanned then shows the block
        // label and Banned the unblock label.
        when (state.value) {
            BanStatus.LOADING -> preloader(
                modifier = Modifier.align(Alignment.CenterVertically),
                size = 20.dp,
                radius = 20.dp,
                borderSize = 2.dp
            )
            else -> {
                Text(
                    text = stringResource(id = state.value.labelRes!!),
                    modifier = Modifier.align(Alignment.CenterVertically),
                    color = ColorPalette.buttonText,
                    fontSize = 13.sp,
                )
            }
        }
    }
}

/** A follow list's row: the user's details and, unless it is the signed-in user ([myProfileId]), a follow button in [state] that runs [onClick]. */
@Composable
fun UserCard(user: UserResponse, myProfileId: androidx.compose.runtime.State<Int?>, state: androidx.compose.runtime.State<FollowState>, onClick: () -> Unit) =
    UserDetails(user = user, button = {
        if (user.id != myProfileId.value) app.membership.FollowButton(state.value, Modifier.align(Alignment.CenterVertically), onClick)
    })
