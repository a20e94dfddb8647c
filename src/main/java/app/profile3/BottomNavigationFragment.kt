/*
 * Hosts two Compose trees, a footer bar in the toolbar view and a feed in the content view, and
 * exposes a view model shared through the hosting activity. The three provider classes give
 * createViewModelLazy the activity's store, creation extras and factory. As a result the model
 * outlives this fragment and is the same instance that other activity-scoped requests for it
 * receive.
 */
package app.profile3

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.viewmodel.CreationExtras
import app.ui.fragments2.BaseBindingFragment
import com.quasavik.androidapp.databinding.BaseFragmentToolbarContentBinding
import com.quasavik.androidapp.ui.viewModels.BottomNavigationViewModel

class BottomNavigationFragment : BaseBindingFragment<BaseFragmentToolbarContentBinding>() {
    /**
     * Resolved lazily on first access. The providers call requireActivity, which throws if the
     * fragment is not attached, so read this only while attached.
     */
    val bottomViewModel: BottomNavigationViewModel by createViewModelLazy(
        BottomNavigationViewModel::class,
        storeProducer = ViewModelStoreProvider(this),
        extrasProducer = CreationExtrasProvider(this),
        factoryProducer = DefaultFactoryProvider(this)
    )

    override fun createBindingInflater(): (LayoutInflater, ViewGroup?, Boolean) -> BaseFragmentToolbarContentBinding =
        InflaterFunction

    /**
     * A single stateless object serves as the binding inflater and just forwards the inflater,
     * parent and attach flag.
     */
    object InflaterFunction :
        (LayoutInflater, ViewGroup?, Boolean) -> BaseFragmentToolbarContentBinding {
        override fun invoke(
            p1: LayoutInflater,
            p2: ViewGroup?,
            p3: Boolean
        ): BaseFragmentToolbarContentBinding {
            return BaseFragmentToolbarContentBinding.inflate(p1, p2, p3)
        }
    }

    override fun bindViews() {
        // Two separate compose hosts: the footer goes in toolbar, the feed in content.
        binding.toolbar.setContent {
            FooterContent(this)()
        }
        binding.content.setContent {
            FeedContent(this)()
        }
    }

    /**
     * Returning the activity's store rather than the fragment's is what makes the model
     * activity-scoped.
     */
    class ViewModelStoreProvider(private val fragment: Fragment) : Function0<ViewModelStore> {
        override fun invoke(): ViewModelStore {
            return fragment.requireActivity().viewModelStore
        }
    }

    class CreationExtrasProvider(private val fragment: Fragment) : Function0<CreationExtras> {
        override fun invoke(): CreationExtras {
            return fragment.requireActivity().defaultViewModelCreationExtras
        }
    }

    class DefaultFactoryProvider(private val fragment: Fragment) :
        Function0<ViewModelProvider.Factory> {
        override fun invoke(): ViewModelProvider.Factory {
            return fragment.requireActivity().defaultViewModelProviderFactory
        }
    }
}
