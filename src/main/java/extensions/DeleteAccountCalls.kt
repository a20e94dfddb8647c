package extensions

import android.app.AlertDialog
import androidx.lifecycle.LiveData
import app.bottomsheet.BottomSheetFragment
import app.feed2.navigateTo
import app.feed2.observeLiveData
import app.feed2.showBottomSheetSafely
import app.navigation2.NavigationType
import app.result.NetworkResult
import basefragment.BaseFragment
import com.github.terrakok.cicerone.Screen

/** Observes [liveData] as observeLiveData does (loading, error banner) and hands its success to [onSuccess] (the delete-account screen's chain); [onFailure] gets a failure. */
fun <T> BaseFragment<*>.memberfetchFlow(liveData: LiveData<NetworkResult<T>>, onFailure: ((NetworkResult.Failure<*>) -> Unit)? = null, onSuccess: (NetworkResult.Success<T>) -> Unit) =
    observeLiveData(liveData, source = onFailure, successAction = onSuccess)

/** navigateTo under the name the delete-account screen calls it by. */
fun BaseFragment<*>.navigate(screen: Screen, type: NavigationType = NavigationType.NavigateTo) = navigateTo(screen, type)

/** Shows [sheet] unless it is already shown. */
fun BaseFragment<*>.showBottomSheet(sheet: BottomSheetFragment) = showBottomSheetSafely(sheet)

/** A plain alert with [title] and [text] and an OK button. */
fun BaseFragment<*>.showDialog(title: String, text: String) {
    AlertDialog.Builder(requireContext()).setTitle(title).setMessage(text).setPositiveButton(android.R.string.ok, null).show()
}

/** A screen opened over this one (the buy screen, with its close button), as the membership screens open it. */
fun BaseFragment<*>.openDialog(screen: Screen) = navigateTo(screen)
