/*
 * Hosts a FragmentContainerBinding layout and reports itself to the base container fragment as the
 * Discover tab screen. It sets up nothing on its own.
 */
package app.ui.fragments2

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import app.auth.bridge.BottomTab
import app.fragment.BaseContainerFragment as ViewModelFragment
import com.quasavik.androidapp.databinding.FragmentContainerBinding
import com.quasavik.androidapp.ui.viewModels.BottomNavigationViewModel

/**
 * Bottom navigation fragment, shown for the Discover tab.
 */
class BottomNavigationFragment : ViewModelFragment<FragmentContainerBinding>() {

    // Activity-scoped BottomNavigationViewModel
    private val bottomNavigationViewModel: BottomNavigationViewModel by activityViewModels()

    /**
     * Returns the generated inflate reference, whose (inflater, parent, attachToParent) signature
     * matches the expected function type.
     */
    override fun createBindingInflater(): (LayoutInflater, ViewGroup?, Boolean) -> FragmentContainerBinding {
        return FragmentContainerBinding::inflate
    }

    override fun getScreenKey(): BottomTab {
        return BottomTab.Discover // The BottomNavigationFragment corresponds to Discover
    }

    /**
     * The container layout is shown exactly as inflated.
     */
    override fun initContent() {
    }
}
