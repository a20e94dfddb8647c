/*
 * Hosts the discover screen. It inflates a layout with toolbar, content and bottom-bar slots and
 * fills each slot with a Compose view that receives this fragment. The filters sit in a view model
 * shared across the activity, so they outlive this fragment. onCreate resets them only when there
 * is no saved state, so a restored fragment keeps its filter choices.
 */
package app.discover

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import app.fragment.ScreenConfig
import com.google.gson.Gson
import com.quasavik.androidapp.databinding.BaseFragmentToolbarContentBottomBarBinding
import com.quasavik.androidapp.ui.viewModels.DiscoverViewModel

class DiscoverFragment2 : HiltInjectedFragment<BaseFragmentToolbarContentBottomBarBinding>() {

    val discoverViewModel: DiscoverViewModel by activityViewModels()

    var gson: Gson? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The filters live in an activity-scoped view model. Clearing them on a fresh creation keeps
        // earlier filter choices from carrying over.
        if (savedInstanceState == null) {
            resetFilterState()
        }
    }

    /**
     * DiscoverBindingInflater, below, inflates the layout that has the toolbar, content and
     * bottom-bar slots.
     */
    override fun createBindingInflater() = DiscoverBindingInflater
    override fun getUiConfig() = ScreenConfig(false)

    override fun bindViews() {
        binding.toolbar.setContent {
            DiscoverToolbar(this)
        }

        binding.content.setContent {
            DiscoverContent(this)
        }

        binding.bottomBar.setContent {
            DiscoverBottomBar(this)
        }
    }

    /**
     * Returns every filter to its empty state. The lists are emptied; the min and max bounds,
     * activeOnly and categoryId become null; and the boolean switches become false.
     */
    fun resetFilterState() {
        discoverViewModel.filters.apply {
            categories.value = emptyList()
            countries.value = emptyList()
            responseRateMin.value = null
            responseRateMax.value = null
            onlyVerified.value = false
            requestTypeZero.value = false
            requestTypeOne.value = false
            requestTypeTwo.value = false
            requestTypeThree.value = false
            garmeBexMin.value = null
            garmeBexMax.value = null
            followingOnly.value = false
            activeOnly.value = null
            categoryId.value = null
        }
    }
}

/**
 * Stateless object that matches the inflate(inflater, parent, attachToParent) signature, so the
 * binding factory can be passed as a function value.
 */
object DiscoverBindingInflater : Function3<LayoutInflater, ViewGroup?, Boolean, BaseFragmentToolbarContentBottomBarBinding> {
    override fun invoke(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean) =
        BaseFragmentToolbarContentBottomBarBinding.inflate(inflater, parent, attachToParent)
}
