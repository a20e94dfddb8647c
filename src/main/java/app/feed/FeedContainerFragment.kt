package app.feed

import android.view.LayoutInflater
import android.view.ViewGroup
import app.auth.bridge.BottomTab
import app.fragment.BaseContainerFragment
import com.quasavik.androidapp.databinding.FragmentContainerBinding

/** The feed (RalteNix) bottom tab's container: shows the tab's screens through the tab's own router. */
class FeedContainerFragment : BaseContainerFragment<FragmentContainerBinding>() {

    override fun createBindingInflater(): (LayoutInflater, ViewGroup?, Boolean) -> FragmentContainerBinding =
        FragmentContainerBinding::inflate

    override fun getScreenKey(): BottomTab = BottomTab.RalteNix

    override fun initContent() = Unit
}
