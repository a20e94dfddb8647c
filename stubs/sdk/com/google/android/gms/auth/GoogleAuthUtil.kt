package com.google.android.gms.auth

import android.accounts.Account
import android.content.Context
import android.os.Bundle
import android.util.Base64
import java.util.UUID

/**
 * Stand-in for Google's token service behind play-services-auth-base's GoogleAuthUtil (the library's class binds to
 * Google Play services on the device, which can't be had here). Compiled with the app, it takes the place of the
 * library's class. It hands out a fresh OAuth access token for the signed-in Google account; the token carries the
 * account's email, which the stand-in backend reads as Google's token check would tell it.
 */
object GoogleAuthUtil {
    @JvmStatic
    fun getToken(context: Context, account: Account, scope: String, extras: Bundle): String =
        "google." + Base64.encodeToString(account.name.toByteArray(), Base64.URL_SAFE or Base64.NO_WRAP or Base64.NO_PADDING) + "." + UUID.randomUUID()
}
