package app.viewmodel.coroutines

import com.quasavik.androidapp.ui.viewModels.DiscoverViewModel
import kotlinx.coroutines.CoroutineScope

/** Loads the countries the Discover filters offer into the view model's countries state. */
class CountriesLoader(private val viewModel: DiscoverViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.countries.value = viewModel.userSearchApi.api.getCountries()
    }
}
