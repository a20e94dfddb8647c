/*
 * Builds the renderer for one lazy-list row of user responses: each non-null UserResponse becomes
 * a full-width, clickable, padded UserCard. The branch chosen by the ProfileType ordinal decides
 * where the card's state comes from: a saveable state built from the response, or
 * rememberUserState fed by the controller and the response's count. Null responses and any other
 * ordinal draw nothing. The list index argument is ignored. The click handlers and the action
 * lambda are remembered with their inputs as keys, so recomposition reuses them until an input
 * changes.
 */
package app.follow

import app.ui.usercard.UserCard
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.profile.ProfileType
import be.rememberUserState
import app.user.UserResponse
import app.follow.CardFollowButtonsController

fun balanceListItem(
    stateHolder: State<ProfileType>,
    onItemClick: (UserResponse) -> Unit,
    palette: CardFollowButtonsController,
    selectedIndex: State<Int?>,
    rowContent: (Int?, Boolean, (() -> Unit)?, (() -> Unit)?) -> Unit
): @Composable LazyItemScope.(Int, UserResponse?) -> Unit = { _, userResponse ->
    if (userResponse != null) {
        // Branching on ordinal ties behaviour to ProfileType's declaration order, so reordering
        // its entries swaps the two layouts.
        val ordinal = stateHolder.value.ordinal
        when (ordinal) {
            0 -> {
                // rememberSaveable has no keys, so it restores the saved value or runs the init
                // only once per slot. A later userResponse in the same slot keeps the earlier
                // state.
                val listState = rememberSaveable(init = remember(userResponse) { ListStateLambda(userResponse) })
                val onClick = remember(onItemClick, userResponse) { ListItemClickLambda(userResponse, onItemClick) }
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .clickable(onClick = onClick)
                        .padding(horizontal = 16.dp, vertical = 8.dp)
                ) {
                    UserCard(
                        userResponse,
                        selectedIndex,
                        listState,
                        remember(listState, rowContent, userResponse) {
                            // Rebuilt whenever the state, the row callback or the response
                            // changes, so the card never holds an outdated row action.
                            ListItemActionLambda(listState, rowContent, userResponse)
                        }
                    )
                }
            }
            1 -> {
                // Derived from the controller and the count instead of being restored from saved
                // state.
                val userState = rememberUserState(palette, userResponse.count)
                val onClick = remember(onItemClick, userResponse) { UserItemClickLambda(userResponse, onItemClick) }
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .clickable(onClick = onClick)
                        .padding(horizontal = 16.dp, vertical = 8.dp)
                ) {
                    UserCard(
                        userResponse,
                        selectedIndex,
                        userState,
                        remember(userState, rowContent, userResponse) {
                            UserItemActionLambda(userState, rowContent, userResponse)
                        }
                    )
                }
            }
            else -> {
            }
        }
    }
}
