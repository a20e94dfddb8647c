package app.content2

import androidx.compose.runtime.State
import app.user.UserResponse
import onboarding.UserType as ProfileRole
import tips.MyProfileGarmeBexTip
import tips.MyProfileTip
import tips.Tip

internal class ShowCreatorTipAction(
    private val isTipEnabledState: State<Boolean>,
    private val tipTypeState: State<Tip?>,
    private val isCreatorView: Boolean,
    private val profile: UserResponse,
    private val setTip: (Tip?) -> Unit,
) : () -> Unit {

    /**
     * Moves from MyProfileTip to MyProfileGarmeBexTip only if tips are enabled, this is the
     * creator view and the profile is a creator. Otherwise it does nothing.
     */
    override fun invoke() {
        if (isTipEnabledState.value &&
            tipTypeState.value == MyProfileTip &&
            isCreatorView &&
            profile.creatorOrUserWay == ProfileRole.Creator
        ) {
            setTip(MyProfileGarmeBexTip)
        }
    }
}
