/*
 * Hosts the membership purchase screen: it reads the tier and the user profile from its arguments
 * and fills three Compose slots for the toolbar, the scrolling content and the bottom bar. Both
 * arguments are read lazily on first use and must be present before showContent or
 * MembershipLoader touch them. The activity-scoped view models are shared with MembershipLoader,
 * which starts the subscription and then calls requestSubscription to show the follow-up sheet.
 */
package app.membership5

import android.os.Build
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.res.stringResource
import androidx.fragment.app.activityViewModels
import app.feed2.showDialogSafely
import app.fragment.ScreenConfig
import app.toolbar.ToolbarFactory
import basefragment.BaseFragment
import bottomsheet.ComposeBottomSheet
import bottomsheet.SheetItem
import com.quasavik.androidapp.R
import com.quasavik.androidapp.databinding.BaseFragmentToolbarContentBottomBarBinding
import com.quasavik.androidapp.ui.viewModels.MembershipViewModel
import com.quasavik.androidapp.ui.viewModels.ProfileViewModel
import app.banners.BannersResponse
import api.model.UserProfile
import java.io.Serializable

class MembershipFragment : BaseFragment<BaseFragmentToolbarContentBottomBarBinding>() {
    companion object {
        const val DEFAULT_INDEX = 0

        /**
         * Shows a get-started bottom sheet with the user's name, or an empty name when it is null;
         * the sheet's trailing callback calls onBackPressed on the fragment.
         */
        fun requestSubscription(fragment: MembershipFragment) {
            fragment.run {
                val sheet = ComposeBottomSheet(
                    SheetItem.GetStartedSheet(
                        userName = userTag.name.orEmpty(),
                        onGetMoreFollowers = NoopFunction,
                    ),
                ) { onBackPressed() }

                fragment.showDialogSafely(sheet)
            }
        }
    }

    val membershipViewModel by activityViewModels<MembershipViewModel>()
    val profileViewModel by activityViewModels<ProfileViewModel>()

    /**
     * Throws IllegalStateException if the arguments or the TierTag entry are missing or the entry
     * is not a BannersResponse; API 33 and up use the typed lookup.
     */
    val tier by lazy {
        (if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            arguments?.getSerializable("TierTag", BannersResponse::class.java)
        } else {
            @Suppress("DEPRECATION")
            arguments?.getSerializable("TierTag") as? BannersResponse
        }) ?: throw IllegalStateException("")
    }
    /**
     * Looked up as any Serializable and then cast, so a value of another type fails with
     * ClassCastException rather than IllegalStateException.
     */
    val userTag by lazy {
        (if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            arguments?.getSerializable("UserTag", Serializable::class.java)
        } else {
            @Suppress("DEPRECATION")
            arguments?.getSerializable("UserTag")
        } ?: throw IllegalStateException("")) as UserProfile
    }

    override fun getUiConfig(): ScreenConfig {
        return ScreenConfig(showBottomNavigationBar = false)
    }

    override fun bindViews() {
        binding.toolbar.setContent {
            ToolbarFactory.isShowCloseToolbar(
                onCloseClicked = this::onBackPressed,
                title = stringResource(R.string.buy_membership),
            )
        }

        binding.content.setContent {
            showContent(tier)
        }
        binding.bottomBar.setContent {
            MembershipContent(this)(currentComposer, 0)
        }
    }

    override fun createBindingInflater(): (LayoutInflater, ViewGroup?, Boolean) -> BaseFragmentToolbarContentBottomBarBinding =
        BaseFragmentToolbarContentBottomBarBinding::inflate
}
