/*
 * Fetches payment settings through the view model's use case and, on success, copies them into its
 * state holder.
 */
package config

import app.result.NetworkResult
import app.result.isSuccess
import com.quasavik.androidapp.ui.viewModels.configViewModel.ConfigViewModel

/** Корутина для вызова репозитория, обработка и установка состояния */
suspend fun loadConfigCoroutine(viewModel: ConfigViewModel) {
	val networkResult = viewModel.configUseCase.fetchConfig() as NetworkResult<*>
	// On a failed result nothing is written, so isLoading keeps whatever value it already had.
	if (networkResult.isSuccess) {
		val config = (networkResult as NetworkResult.Success<*>).data as ConfigResponse
		viewModel.stateHolder.apply {
			isLoading.value = false
			minWithdrawal.value = config.minWithdrawal
			withdrawCommission.value = config.withdrawCommission
			transactionCommission.value = config.transactionCommission
		}
	}
}
