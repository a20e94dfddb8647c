/*
 * When invoked, dismisses the answer-on-request tip in the fragment's bottom navigation tips
 * state.
 */
package app.responses

import tips.Tip.AnswerOnRequestTip

class TrackDismissAction(private val fragment: MediaResponseFragment) : () -> Unit {
    override fun invoke() {
        fragment.bottomNavigationViewModel.tipsState.dismiss(AnswerOnRequestTip)
    }
}
