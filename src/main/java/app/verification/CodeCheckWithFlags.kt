/** The emailed code's check in the form the pin listener runs it for a code checked before a password is set. */
package app.verification

import app.result.NetworkResult
import app.model.response.MessageResponse
import androidx.lifecycle.MutableLiveData
import com.quasavik.androidapp.ui.viewModels.AuthViewModel

/**
 * Checks the password-reset [code] for [email] by setting [first] (repeated as [second]), placeholders the server
 * refuses: 400 (the code holds, the password not) lets the new password be asked for, 404 is a wrong code.
 */
fun AuthViewModel.verifyCodeWithFlags(code: Int, email: String, first: String, second: String): MutableLiveData<NetworkResult<MessageResponse>> =
    changePassword(code, email, first, second)
