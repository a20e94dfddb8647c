package config

import com.quasavik.androidapp.ui.viewModels.configViewModel.ConfigViewModel
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/** The job ConfigViewModel launches on creation: loads the payment config into its state (the continuation slot is unused). */
class ConfigLoadCoroutine(
    private val viewModel: ConfigViewModel,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = loadConfigCoroutine(viewModel)
}
