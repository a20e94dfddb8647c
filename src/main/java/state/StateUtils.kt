package state

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

/** The app's helper for Compose state holders. */
object StateUtils {
    fun <T> createState(value: T): MutableState<T> = mutableStateOf(value)
}
