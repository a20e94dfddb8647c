/*
 * Shows an account-switching debug screen in a full-screen fragment with no bottom navigation bar.
 * Its toolbar and content compose views are filled with account-selection and account-screen
 * composables, and each is given this fragment.
 */
package app.debug

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import app.fragment.ScreenConfig
import basefragment.BaseFragment
import com.quasavik.androidapp.databinding.BaseFragmentToolbarContentBinding
import com.quasavik.androidapp.ui.viewModels.AuthViewModel

class AuthFragment : BaseFragment<BaseFragmentToolbarContentBinding>() {

    /**
     * activityViewModels scopes the view model to the host activity, so it is shared with that
     * activity's other fragments and created lazily on first access.
     */
    val authViewModel: AuthViewModel by activityViewModels()

    override fun createBindingInflater(): (LayoutInflater, ViewGroup?, Boolean) -> BaseFragmentToolbarContentBinding =
        BaseFragmentToolbarContentBinding::inflate

    override fun getUiConfig() = ScreenConfig(
        showBottomNavigationBar = false
    )

    override fun bindViews() {

        binding.toolbar.setContent {

           AccountSelectContent(this@AuthFragment)
        }

        binding.content.setContent {



            AccountScreenContent(this@AuthFragment)
        }
    }



}
