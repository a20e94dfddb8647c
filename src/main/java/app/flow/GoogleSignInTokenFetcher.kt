package app.flow

import android.accounts.Account
import android.content.Context
import android.os.Bundle
import androidx.lifecycle.MutableLiveData
import com.google.android.gms.auth.GoogleAuthUtil
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.quasavik.androidapp.ui.abstractClasses.mainActivity.MainActivity

/**
 * Fetches an OAuth token for the signed-in account and hands it to tokenResult. It returns early
 * with nothing posted when baseContext or signInAccount.email is null.
 */
class GoogleSignInTokenFetcher(
    private val activity: MainActivity,
    private val signInAccount: GoogleSignInAccount,
    private val tokenResult: MutableLiveData<String>,
) {

    suspend fun fetchToken() {
        val context: Context = activity.baseContext ?: return
        // The account type is fixed to "com.google", and the account name is its email.
        val account: Account = signInAccount.email?.let { Account(it, "com.google") } ?: return
        val extras = Bundle()
        // Play services' GoogleAuthUtil.getToken, which the shipped build had inlined.
        val token: String = GoogleAuthUtil.getToken(context, account, "oauth2:https://www.googleapis.com/auth/plus.login", extras)
        tokenResult.postValue(token)
    }
}
