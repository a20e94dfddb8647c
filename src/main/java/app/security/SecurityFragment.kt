/*
 * Defines the security screen as a toolbar fragment built from the shared toolbar-plus-content
 * binding. It fills the two compose views in that binding from separate lambdas, one for the title
 * bar and one for the settings content, and both receive this fragment.
 */
package app.security

import android.view.LayoutInflater
import android.view.ViewGroup
import app.fragment.ScreenConfig
import profileedit.BaseToolbarFragment
import com.quasavik.androidapp.databinding.BaseFragmentToolbarContentBinding

class SecurityFragment : BaseToolbarFragment<BaseFragmentToolbarContentBinding>() {

    override fun getBindingInflater(): (
        LayoutInflater,
        ViewGroup?,
        Boolean,
    ) -> BaseFragmentToolbarContentBinding = BaseFragmentToolbarContentBinding::inflate

    /**
     * The bottom navigation bar is hidden on this screen.
     */
    override fun getUiConfig() = ScreenConfig(showBottomNavigationBar = false)

    /**
     * Both setContent calls use binding, so this must run after the base class has inflated it.
     */
    override fun bindViews() {
        binding.toolbar.setContent { SecurityTitleContentLambda(this@SecurityFragment)() }
        binding.content.setContent { SecurityContentLambda(this@SecurityFragment)() }
    }

}
