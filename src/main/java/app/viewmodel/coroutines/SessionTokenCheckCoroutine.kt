/*
 * Synchronously tells the callback whether a session token exists; a null, empty or
 * whitespace-only token counts as absent.
 */
package app.viewmodel.coroutines

import com.quasavik.androidapp.ui.viewModels.AuthViewModel

class SessionTokenCheckCoroutine(
    private val callback: (Boolean) -> Unit,
    private val authViewModel: AuthViewModel
) {
    fun run() {
        val hasToken = !authViewModel.sessionManager.getToken().isNullOrBlank()
        callback(hasToken)
    }
}
