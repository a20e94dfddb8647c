/*
 * Stores every argument UserCard needs so the card can be handed around as a parameterless
 * composable lambda. Invoking it renders UserCard with exactly these stored values.
 */
package app.cards

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import api.model.UserProfile
import app.follow.CardFollowButtonsController

class ComposableWrapper(
    val isEnabled: Boolean,
    val modifier: Modifier,
    val onAction: (CardAction) -> Unit,
    val state: State<Boolean>,
    val config: ScreenVisibility,
    val settingMode: CardSettingMode,
    val dispatcher: CardFollowButtonsController,
    val source: UserProfile,
) : @Composable () -> Unit {
    @Composable
    override operator fun invoke() {
        // Some field names differ from UserCard's parameters: state goes in as reopenNetworkCard
        // and source as followStatus.
        UserCard(
            reopenNetworkCard = state,
            followStatus = source,
            config = config,
            modifier = modifier,
            settingMode = settingMode,
            dispatcher = dispatcher,
            onAction = onAction,
            isEnabled = isEnabled
        )
    }
}
