/*
 * Shows a user's memberships in a toolbar-plus-content screen. The user profile comes from the
 * fragment arguments under "UserTag", and the list comes from an activity-scoped view model keyed
 * by the user's count. Each emission of that list redraws the toolbar and content. A tap on a
 * membership either opens a tier screen or shows the membership, depending on its subscription
 * status.
 */
package membership4

import android.os.Build
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.compose.ui.res.stringResource
import androidx.fragment.app.activityViewModels
import app.banners.BannersResponse
import api.model.UserProfile
import app.feed2.navigateTo
import app.feed2.observeLiveData
import app.fragment.ScreenConfig
import app.membership.tiers.MembershipsScreen
import app.navigation.Screen.ScreenUtils
import app.screens.TierUserScreen
import app.toolbar.ToolbarFactory
import com.quasavik.androidapp.R
import com.quasavik.androidapp.databinding.BaseFragmentToolbarContentBinding
import com.quasavik.androidapp.ui.viewModels.MembershipViewModel
import com.quasavik.androidapp.ui.viewModels.ProfileViewModel
import java.io.Serializable
import membership.showMembership
import profilesettings.BaseBindingFragment

internal class MembershipFragment : BaseBindingFragment<BaseFragmentToolbarContentBinding>() {

    companion object {
        const val initialIndex = 0
    }

    private val membershipViewModel by activityViewModels<MembershipViewModel>()
    /**
     * Resolved on first access; if there are no arguments or no "UserTag" entry, checkNotNull
     * throws IllegalStateException, and a value of another type fails the UserProfile cast.
     */
    private val user: UserProfile by lazy {
        val bundle = arguments
        val serializable: Serializable? = if (bundle != null) {
            // API 33 and later use the typed getSerializable overload, while older versions fall
            // back to the deprecated untyped one.
            if (Build.VERSION.SDK_INT >= 33) {
                @Suppress("UNCHECKED_CAST")
                bundle.getSerializable("UserTag", Any::class.java as Class<Serializable>)
            } else {
                @Suppress("DEPRECATION")
                bundle.getSerializable("UserTag")
            }
        } else {
            null
        }
        checkNotNull(serializable) { "" } as UserProfile
    }
    private val profileViewModel by activityViewModels<ProfileViewModel>()

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> BaseFragmentToolbarContentBinding
        get() = BaseFragmentToolbarContentBinding::inflate

    override fun getUiConfig(): ScreenConfig
        = ScreenConfig(
        )

    override fun bindViews() {
        // Everything below runs on each emission of the loaded data, so the toolbar and content
        // are set again every time.
        observeLiveData(membershipViewModel.loadMembers(user.count)) {
            // This cast is unchecked; if the data is not a list of BannersResponse, the error
            // shows up later, when elements are read.
            val members = it.data as List<BannersResponse>

            binding.toolbar.setContent {
                ToolbarFactory.showSimpleToolbar(
                    onBackClick = ::onBackPressed,
                    title = stringResource(R.string.memberships)
                )
            }

            binding.content.setContent {
                // Status 0 or 2 replaces the current screen with TierUserScreen for this
                // membership and user. Status 1 shows the membership in place, and any other
                // status does nothing.
                MembershipsScreen.showMemberships(members = members) { membership ->
                    when(membership.subscription.status) {
                        2, 0 -> navigateTo(
                            ScreenUtils.replaceScreen(
                                TierUserScreen(membership, user)
                            )
                        )
                        1 -> showMembership(membership)
                    }
                }
            }
        }
    }
}
