package app.viewmodel.coroutines

import androidx.lifecycle.LiveData

/** LiveData's getValue under the scrambled name d (GetLevelsHolderJob). */
fun <T> LiveData<T>.d(): T? = value
