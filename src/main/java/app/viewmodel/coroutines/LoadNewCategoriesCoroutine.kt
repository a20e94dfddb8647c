package app.viewmodel.coroutines

import app.viewmodel.ViewModelLauncher
import com.quasavik.androidapp.ui.viewModels.DiscoverViewModel
import kotlinx.coroutines.launch

class LoadNewCategoriesCoroutine(
    private val viewModel: DiscoverViewModel,
    private val forceReload: Boolean
) {
    suspend fun run() {
        ViewModelLauncher.launchScoped(viewModel) {
            // The flag is sent as a number: true becomes 1 and false becomes 0.
            val result = viewModel.userSearchApi.api.loadCategories(if (forceReload) 1 else 0)
            // The state is updated in a child coroutine of the loading scope
            launch {
                viewModel.categoriesState.value = result
            }
        }
    }
}
