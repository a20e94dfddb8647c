/*
 * Fragment that hosts the offer selection screen in two Compose views from its binding, one for
 * the toolbar and one for the content body. The selected offer type lives here as a Compose
 * MutableState, so callbacks given the fragment can read and change it, and recomposition follows.
 * The user profile arrives as a serializable fragment argument under the "UserTag" key.
 */
package app.offers.ui

import android.os.Build
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.fragment.app.activityViewModels
import api.model.UserProfile
import app.communication.CommunicationType
import app.fragment.ScreenConfig
import profilesettings.BaseBindingFragment
import com.quasavik.androidapp.databinding.BaseFragmentToolbarContentBinding
import com.quasavik.androidapp.ui.viewModels.ProfileViewModel
import java.io.Serializable

class SelectOfferFragment : BaseBindingFragment<BaseFragmentToolbarContentBinding>() {
    override fun createBindingInflater(): Function3<LayoutInflater, ViewGroup?, Boolean, BaseFragmentToolbarContentBinding> =
        BaseFragmentToolbarContentBinding::inflate

    val selectedTypeState: MutableState<CommunicationType?> by lazy {
        mutableStateOf<CommunicationType?>(null)
    }
    val userTag = lazy {
        val serializable: Serializable? =
            arguments?.run {
                when {
                    Build.VERSION.SDK_INT >= 33 -> getSerializable("UserTag", Serializable::class.java)
                    else -> getSerializable("UserTag")
                }
            }
        // Because this is lazy, the first read throws IllegalStateException if the argument is
        // absent, and ClassCastException if it is not a UserProfile.
        checkNotNull(serializable) { "no arg" } as UserProfile
    }
    val viewModel = activityViewModels<ProfileViewModel>()

    override fun bindViews() {
        binding.toolbar.setContent { SelectOfferContent(this) }
        binding.content.setContent { SelectOfferBody(this) }
    }

    override fun getUiConfig() = ScreenConfig(showBottomNavigationBar = false)
}
