/*
 * Shows one membership tier in full. The tier is read from the fragment arguments under "TierTag".
 * The content area draws MembershipScreen with that tier and a back callback, and the bottom bar
 * draws what MembershipContentLambda(this) returns. The view model is scoped to the activity, so
 * other fragments of that activity see the same instance. It loads the tier's subscription the
 * first time membershipViewModel is read, and the bottom navigation bar is hidden on this screen.
 */
package app.membership6

import android.os.Build
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import basefragment.BaseFragment
import app.fragment.ScreenConfig
import com.quasavik.androidapp.ui.viewModels.MembershipViewModel
import app.banners.BannersResponse
import com.quasavik.androidapp.databinding.BaseFragmentContentBottomBarBinding

class MembershipFragment(

) : BaseFragment<BaseFragmentContentBottomBarBinding>() {
    val viewModel: MembershipViewModel by activityViewModels()

    /** The view model with this tier's subscription loaded (its `state`), on first use from the bottom bar. */
    val membershipViewModel by lazy { viewModel.apply { loadSubscription(tier.id) } }

    companion object {
        const val defaultIndex = 0
    }

    /**
     * This is resolved once, on first read. If arguments are missing or "TierTag" holds no
     * BannersResponse, error("") throws IllegalStateException, so the screen, the bottom bar and
     * the actions that read tier all fail at that point.
     */
    val tier: BannersResponse by lazy {
        val bundle = arguments
        if (bundle != null) {
            // The typed getSerializable overload is only available from API 33
            val membership = if (Build.VERSION.SDK_INT >= 33) {
                bundle.getSerializable("TierTag", BannersResponse::class.java)
            } else {
                bundle.getSerializable("TierTag") as? BannersResponse
            }
            if (membership != null) {
                return@lazy membership
            }
        }
        error("")
    }

    override fun createBindingInflater(): (
        LayoutInflater,
        ViewGroup?,
        Boolean
    ) -> BaseFragmentContentBottomBarBinding =
        BaseFragmentContentBottomBarBinding::inflate

    override fun getUiConfig(): ScreenConfig {
        return ScreenConfig(
            showBottomNavigationBar = false
        )
    }

    override fun bindViews() {
        binding.content.setContent{
            MembershipScreen(membership = tier, onBackPressed = ::onBackPressed)
        }
        // The bottom bar gets this fragment, so its content can read tier and viewModel.
        binding.bottomBar.setContent { MembershipContentLambda(this)() }
    }
}
