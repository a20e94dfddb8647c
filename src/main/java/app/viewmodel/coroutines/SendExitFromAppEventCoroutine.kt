/*
 * Signals app exit by sending true on the view model's exit channel.
 */
package app.viewmodel.coroutines

import com.quasavik.androidapp.ui.viewModels.BottomNavigationViewModel

suspend fun sendExitFromAppEventCoroutine(
    viewModel: BottomNavigationViewModel
){

    viewModel.exitFromAppChannel.send(true)

}
