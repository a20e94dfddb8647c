/*
 * Fetches categories from the discover view model's user search API inside launchInScope, then
 * stores the response in categoriesState.
 */
package app.viewmodel.coroutines

import com.quasavik.androidapp.ui.viewModels.DiscoverViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import viewmodelutil.launchInScope

class CategoriesLoader(
    private val viewModel: DiscoverViewModel
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.launchInScope {
            val response = viewModel.userSearchApi.api.getCategories()

            // The assignment runs in a child coroutine launched from the block's receiver scope,
            // only after getCategories has returned.
            launch { viewModel.categoriesState.value = response }
        }
    }
}
