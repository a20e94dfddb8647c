package app.viewmodel

import androidx.lifecycle.MutableLiveData
import app.result.NetworkResult
import com.quasavik.androidapp.ui.viewModels.BalanceViewModel
import kotlinx.coroutines.CoroutineScope

/** Starts a balance job (a compiled suspend lambda: a top-up link, a withdrawal) in the balance view model's scope. */
fun BalanceViewModel.process(job: suspend (CoroutineScope) -> Unit) {
    ViewModelLauncher.launch(this) { job(this) }
}

/** A new LiveData for one withdrawal's answer (BalanceWithdrawalFragment observes each request's own). */
fun withdrawal(): MutableLiveData<NetworkResult<Unit>> = createLiveData()
