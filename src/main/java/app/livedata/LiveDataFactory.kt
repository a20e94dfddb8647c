package app.livedata

import androidx.lifecycle.MutableLiveData
import app.result.NetworkResult

/** A new result LiveData, empty until a job posts to it. */
object LiveDataFactory {
    fun create(): MutableLiveData<NetworkResult<*>> = MutableLiveData()
}
