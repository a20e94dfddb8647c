// Launches a view-model job whose failure is logged instead of thrown, and makes the result holders it fills.
package base

import androidx.activity.p_2
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.result.NetworkResult
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

fun ViewModel.safeLaunch(block: suspend CoroutineScope.() -> Unit): Job =
    viewModelScope.launch(CoroutineExceptionHandler { _, e -> p_2.j0("safeLaunch failed: $e") }, block = block)

fun <T> newLiveData(): MutableLiveData<NetworkResult<T>> = MutableLiveData(NetworkResult.Loading(null))

fun <T> newResultLiveData(): MutableLiveData<NetworkResult<T>> = MutableLiveData()

fun <T> resultLiveData(): androidx.lifecycle.MutableLiveData<T> = androidx.lifecycle.MutableLiveData()
