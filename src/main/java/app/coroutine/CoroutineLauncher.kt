package app.coroutine

import androidx.lifecycle.ViewModel
import app.repository.PayTagInfoLoader
import app.viewmodel.scope.launchJob

/** Starts a pay tag's banner load in the view model's scope (PayTagsBannersLoader). */
object CoroutineLauncher {
    fun launchJob(viewModel: ViewModel, loader: PayTagInfoLoader) = viewModel.launchJob { loader.load() }
}
