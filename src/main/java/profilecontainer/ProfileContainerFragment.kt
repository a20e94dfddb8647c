package profilecontainer

import app.auth.bridge.BottomTab
import com.quasavik.androidapp.databinding.FragmentContainerBinding

class ProfileContainerFragment : ContainerBaseFragment<FragmentContainerBinding>() {

    override fun getBindingInflater() = FragmentContainerBinding::inflate

    /**
     * Binds this container to the MyProfile bottom tab.
     */
    override fun getNavigationTarget(): BottomTab = BottomTab.MyProfile

    override fun setupViews() {}
}
