package app.viewmodel.coroutines

import android.content.Context
import android.content.ContextWrapper
import androidx.activity.ComponentActivity
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModelProvider
import app.onboarding.OnBoardingStateResponse
import app.result.NetworkResult
import app.viewmodel.ViewModelLauncher
import com.quasavik.androidapp.ui.viewModels.ProfileViewModel

/** The first-session task progress as last loaded ([ProfileViewModel.onBoardingState]); reloaded from the server when [refresh]. */
fun ProfileViewModel.loadOnBoardingState(refresh: Boolean) = ViewModelLauncher.launch(this, SessionsTasksProgressCoroutine(refresh, this))

/**
 * A fresh load of the first-session task progress (user/stat/onboarding) by the activity's ProfileViewModel, as the task
 * overview (profile.tasks.ProfileTasksFragment) calls it inside its content: each call site keeps its own load.
 */
@Composable
fun SessionsTasksProgressCoroutine(): LiveData<NetworkResult<OnBoardingStateResponse>> {
    var context: Context = LocalContext.current
    while (context !is ComponentActivity) context = (context as ContextWrapper).baseContext
    return remember {
        val viewModel = ViewModelProvider(context)[ProfileViewModel::class.java]
        ViewModelLauncher.createLiveData<NetworkResult<OnBoardingStateResponse>>().also { progress ->
            ViewModelLauncher.launch(viewModel) { progress.postValue(viewModel.profileRepository.api.getFirstSessionsTasksProgress()) }
        }
    }
}
