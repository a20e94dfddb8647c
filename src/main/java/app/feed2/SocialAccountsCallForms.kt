package app.feed2

import androidx.lifecycle.LiveData
import app.result.NetworkResult
import basefragment.BaseFragment
import bottomsheet.ComposeBottomSheet

/** observeLiveData in the social accounts screen's form (app.profile.social): [handler] gets a success, [errorHandler] a failure. */
@JvmName("observeLiveDataHandler")
internal fun <T> BaseFragment<*>.observeLiveData(
    liveData: LiveData<NetworkResult<T>>,
    errorHandler: ((NetworkResult.Failure<*>) -> Unit)? = null,
    handler: (NetworkResult.Success<T>) -> Unit,
) = observeLiveData(liveData, source = errorHandler, successAction = handler)

/** showBottomSheetSafely for a compose sheet, as the social accounts screen shows its bind-code sheet. */
fun BaseFragment<*>.showBottomSheetSafely(dialog: ComposeBottomSheet?) = showDialogSafely(dialog)
