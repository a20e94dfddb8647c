package app.extensions

import androidx.fragment.app.activityViewModels
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import app.feed2.navigateTo
import app.filters.EventParams
import app.navigation.FragmentScreen
import app.result.NetworkResult
import app.screens.SearchNavigation
import app.user.UserResponse
import basefragment.BaseFragment
import com.quasavik.androidapp.ui.viewModels.DiscoverViewModel

/**
 * Opens Discover's creator list (DiscoverListFragment) titled [title] with [eventParams] set on the chosen filters: the
 * categories and countries it names (others stay as chosen), the section a "see all" is limited to.
 */
fun BaseFragment<*>.openDiscoverWithFilters(title: String, categoryId: String? = null, eventParams: EventParams) {
    val viewModel: DiscoverViewModel by activityViewModels()
    viewModel.filters.apply {
        if (eventParams.categories.isNotEmpty()) categories.value = eventParams.categories
        if (eventParams.countries.isNotEmpty()) countries.value = eventParams.countries
        this.categoryId.value = eventParams.categoryId
    }
    navigateTo(FragmentScreen(SearchNavigation(title, true, categoryId, eventParams.countries.firstOrNull()?.id, null)))
}

/** Runs [action] once, when [currentUser] holds the loaded user. */
fun BaseFragment<*>.navigate(currentUser: LiveData<NetworkResult<UserResponse>>, action: (NetworkResult.Success<UserResponse>) -> Unit) {
    currentUser.observe(viewLifecycleOwner, object : Observer<NetworkResult<UserResponse>> {
        override fun onChanged(value: NetworkResult<UserResponse>) {
            if (value is NetworkResult.Success) {
                currentUser.removeObserver(this)
                action(value)
            }
        }
    })
}
