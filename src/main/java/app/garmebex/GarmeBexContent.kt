package app.garmebex

import androidx.compose.runtime.Composable
import app.ui.loading.observeAsState
import app.ui.singletons.singleState

/**
 * Composes the profile body from two states. The view model's isLoading result feeds
 * ChatStateSubscriber. The communications flow feeds ChatListContent, with
 * GarmeBexSingletons.placeholder given as its placeholder content.
 */
class GarmeBexContent(private val fragment: ProfileFragment) {
    @Composable
    operator fun invoke() {
        singleState(
            state = fragment.profileViewModel.isLoading().observeAsState(),
            content = { ChatStateSubscriber(fragment).invoke(user = it) }
        )
        singleState(
            state = fragment.profileViewModel.communicationsFlow,
            placeholderContent = GarmeBexSingletons.placeholder,
            content = { ChatListContent(fragment).invoke(it) }
        )
    }
}
