/*
 * Container fragment for the MyConnections bottom tab: it gives its base the
 * FragmentContainerBinding inflater, reports its tab key, and adds no content of its own.
 */
package connections

import android.view.LayoutInflater
import android.view.ViewGroup
import app.auth.bridge.BottomTab
import app.fragment.BaseContainerFragment as BaseBindingFragment
import com.quasavik.androidapp.databinding.FragmentContainerBinding

class MyConnectionsFragment : BaseBindingFragment<FragmentContainerBinding>() {

    override fun createBindingInflater(): (LayoutInflater, ViewGroup?, Boolean) -> FragmentContainerBinding =
        FragmentContainerBinding::inflate

    override fun getScreenKey(): BottomTab = BottomTab.MyConnections
    override fun initContent() = Unit

}
