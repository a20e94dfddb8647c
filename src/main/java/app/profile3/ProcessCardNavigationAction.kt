/*
 * Advances the profile's tip sequence. The current tip is marked shown, and its next tip, if any,
 * is written into the given state; a null next tip leaves the state unchanged.
 */
package app.profile3

import androidx.compose.runtime.MutableState
import app.result.NetworkResult
import app.user.UserResponse
import onboarding.UserType
import tips.MyProfileGarmeBexTip
import tips.Tip

class ProcessCardNavigationAction(
    private val fragment: ProfileFragment,
    private val state: MutableState<Tip?>
) : (Tip) -> Unit {
    override fun invoke(it: Tip) {
        fragment.bottomNavigationViewModel.tipStorage.markShown(
            it
        )
        val nextTip = it.nextTip
        if (nextTip != null) {
            // The contact cost tip is only shown to creators once the user is loaded
            if (nextTip == MyProfileGarmeBexTip) {
                // Only MyProfileGarmeBexTip is gated. With a loaded creator it is set and with a
                // loaded non-creator it is skipped. While the response is not a Success it is set
                // anyway.
                val data = fragment.responsesFlow.value
                if (data is NetworkResult.Success<*>) {
                    val user = data.error as UserResponse
                    if (user.getCreatorOrUserWay() == UserType.Creator) {
                        state.value = nextTip
                    }
                } else {
                    state.value = nextTip
                }
            } else {
                state.value = nextTip
            }
        }
    }
}
