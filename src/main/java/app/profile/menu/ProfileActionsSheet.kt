/*
 * Composable bottom sheet for a profile. It stacks a row for each of the user's social networks,
 * then a row for each ProfileAction, then a separate Cancel row. Each row gets an ItemPlacement so
 * that the first and last rows of the group can be styled as its ends. Clicks are only passed up
 * through the callbacks, so the caller performs the actions and closes the sheet.
 */
package app.profile.menu

import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.res.stringResource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.ui.text.DisplayPositionedText
import app.user.UserResponse
import app.share.SocialNetwork
import app.share.SocialNetworkType
import app.anchor.ItemPlacement
import state.StateUtils
import com.quasavik.androidapp.R

@Composable
internal fun ProfileActionsSheet(
    userResponse: UserResponse,
    onOpenSocialNetworkClick: (type: SocialNetworkType, network: SocialNetwork) -> Unit,
    onButtonClick: (ProfileAction, () -> Unit, (() -> Unit)?) -> Unit,
    onCancelClick: () -> Unit,
) {
    Column(
        modifier = Modifier
            .padding(top = 15.dp)
            .padding(bottom = 8.dp)
            .fillMaxWidth()
            .wrapContentHeight(),
        verticalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        Column {
            userResponse.getSocialNetworkEntries()
                .forEachIndexed { index, entry ->
                    val text = "Open ${entry.first.title} ${
                        if (entry.second.nicknameOrNull != null) "@${entry.second.nicknameOrNull}" else ""
                    }"
                    DisplayPositionedText(
                        positionEnum = if (index == 0) ItemPlacement.FIRST
                        else ItemPlacement.INSIDE,
                        text = text,
                        onClick = { onOpenSocialNetworkClick(entry.first, entry.second) },
                    )
                }

            val list = ProfileAction.values()
            list.forEachIndexed { index, action ->
                val labelRes = remember {
                    mutableStateOf(
                        when (action) {
                            // The sheet replaces this label with one based on the user's blacklist
                            // level.
                            ProfileAction.Block -> StateUtils.blockLabelRes(userResponse.getBlackListedLevel())

                            else -> action.labelRes
                        }
                    )
                }
                // An action row can be FIRST only when no network rows sit above it. For example,
                // with no networks and three actions the rows are FIRST, INSIDE, LAST, and with
                // networks they are INSIDE, INSIDE, LAST.
                val isFirst = userResponse.socialNetworks.isEmpty() && index == 0
                val isLast = index == list.lastIndex
                val displayPlacement = when {
                    // This case arises only when there are no networks and exactly one action.
                    isFirst && isLast -> {
                        ItemPlacement.FIST_AND_LAST
                    }

                    isFirst -> {
                        ItemPlacement.FIRST
                    }

                    isLast -> {
                        ItemPlacement.LAST
                    }

                    else -> {
                        ItemPlacement.INSIDE
                    }
                }
                DisplayPositionedText(
                    positionEnum = displayPlacement,
                    text = stringResource(labelRes.value),
                    color = action.tint,
                    onClick = {
                        onButtonClick(action, {}, null)
                    },
                )
            }
        }
        // Cancel sits outside the inner Column as its own single-row group, spaced 8.dp below it.
        DisplayPositionedText(
            positionEnum = ItemPlacement.FIST_AND_LAST,
            text = stringResource(R.string.cancel),
            onClick = {
                onCancelClick()
            },
        )
    }
}
