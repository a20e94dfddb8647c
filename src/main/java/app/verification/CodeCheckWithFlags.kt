/** The emailed code's check in the form the pin listener runs it for a code checked before a password is set. */
package app.verification

import app.result.NetworkResult
import app.model.response.MessageResponse
import androidx.lifecycle.z_2
import com.quasavik.androidapp.ui.viewModels.AuthViewModel

/** Checks [code] for [email]; [first] and [second] are the compiled call's leftover default-argument values, not sent. */
@Suppress("UNUSED_PARAMETER")
fun AuthViewModel.verifyCodeWithFlags(code: Int, email: String, first: String, second: String): z_2<NetworkResult<MessageResponse>> =
    verifyCode(code, email)
