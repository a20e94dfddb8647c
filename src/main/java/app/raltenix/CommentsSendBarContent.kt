/*
 * Shows the comment input under a card. It is hidden while a refresh has set fragment.isNavigating
 * or while the card's stats mark it private. Sending starts SendCommentJob through
 * ViewModelLauncher with a fresh LiveData and observes that LiveData on the fragment. A failure
 * calls the input's failure callback. A success invalidates the comments source shared with the
 * comments list, scrolls that list after a short delay, and calls the success callback.
 */
package app.raltenix

import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import app.ui.videocard.CommentInput
import app.viewmodel.ViewModelLauncher
import app.viewmodel.coroutines.SendCommentJob
import app.feed2.observeLiveData
import membership5.CardVisibility
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

internal class CommentsSendBarContent(private val fragment: RalteNixFragment) {

    @Composable
    operator fun invoke() {
        val scope = rememberCoroutineScope()

        // Fetched once while in composition; its isPrivate is read again on every recomposition.
        val cardStats = remember {
            fragment.ralteNixViewModel.cardStatsUseCase.getStatForCard(fragment.requestArgs)
        }
        val cardVisibility = remember {
            // derivedStateOf recomputes the visibility when snapshot state read inside it changes,
            // such as the profile state value.
            derivedStateOf {
                CardVisibility.Resolver.findInCard(
                    fragment.requestArgs,
                    fragment.profileVm.value.profileState.value
                )
            }
        }

        // Returning early emits no input, so nothing can be sent during the refresh window or on a
        // private card.
        if (fragment.isNavigating.value || cardStats.isPrivate.value) return

        // Decided on each composition: while the bottom nav is visible, a tap hides it; once it is
        // hidden, onClick is null.
        val hideBottomNav = if (!fragment.bottomNavVm.value.isBottomNavHidden()) {
            { fragment.bottomNavVm.value.hideBottomNav() }
        } else null

        CommentInput(
            onClick = hideBottomNav,
            onSendClick = { text, onUnSuccessSend, onSuccessSend ->
                val model = fragment.ralteNixViewModel
                val cardData = fragment.requestArgs
                val result = ViewModelLauncher.newLiveData<app.result.NetworkResult<Unit>>()
                ViewModelLauncher.launch(model, SendCommentJob(result, model, cardData, text, null))
                observeLiveData(
                    fragment,
                    result,
                    false,
                    { failure -> onUnSuccessSend() },
                    { success ->
                        fragment.ralteNixViewModel.commentsSource?.invalidate()
                        // Scroll to the end of the list once it has reloaded.
                        scope.launch {
                            // The 500 ms gives the invalidated source time to reload before
                            // scrolling. The scroll is skipped when no pagination is stored on the
                            // fragment.
                            delay(500)
                            fragment.contentAdapter?.listState?.scrollToItem(Int.MAX_VALUE, 0)
                        }
                        // Runs right away, before the delayed scroll.
                        onSuccessSend()
                    }
                )
            },
            isBelongToMembership = cardVisibility
        )
    }
}
