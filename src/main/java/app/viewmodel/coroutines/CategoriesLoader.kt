package app.viewmodel.coroutines

import com.quasavik.androidapp.ui.viewModels.DiscoverViewModel
import kotlinx.coroutines.launch
import viewmodelutil.launchInScope

class CategoriesLoader(
    private val viewModel: DiscoverViewModel
) {
    /**
     * Returns before the request finishes.
     */
    operator fun invoke() {
        viewModel.launchInScope {
            val response = viewModel.userSearchApi.api.getCategories()

            // The state is set only after getCategories returns.
            launch { viewModel.categoriesState.value = response }
        }
    }
}
