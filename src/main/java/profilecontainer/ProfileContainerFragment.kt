/*
 * Container fragment for the MyProfile bottom tab that inflates FragmentContainerBinding.
 * initContent is empty, so it adds no content of its own.
 */
package profilecontainer

import app.auth.bridge.BottomTab
import app.fragment.BaseContainerFragment as ContainerBaseFragment
import com.quasavik.androidapp.databinding.FragmentContainerBinding

class ProfileContainerFragment : ContainerBaseFragment<FragmentContainerBinding>() {

    override fun createBindingInflater() = FragmentContainerBinding::inflate

    override fun getScreenKey(): BottomTab = BottomTab.MyProfile

    override fun initContent() {}
}
