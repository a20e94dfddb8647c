package state

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import app.ui.usercard.BanStatus

/** The app's helper for Compose state holders and the labels state picks. */
object StateUtils {
    fun <T> createState(value: T): MutableState<T> = mutableStateOf(value)

    /** The block action's label for a user's black-list level: level 2 (blocked) reads "Unblock". */
    fun blockLabelRes(blackListedLevel: Int): Int =
        (if (blackListedLevel == 2) BanStatus.Banned else BanStatus.NotBanned).labelRes!!
}
