// What LogoutCoroutine reads on ProfileViewModel: the API holders it signs out through and the local sign-out.
package com.quasavik.androidapp.ui.viewModels

import app.repository.UserSearchApi

/** Holds the API the device's push token is cleared through. */
val ProfileViewModel.deviceRepository: UserSearchApi get() = userSearchApi

/** Holds the API the server-side sign-out goes through. */
val ProfileViewModel.authRepository: UserSearchApi get() = userSearchApi

/** Forgets the session on this device (token, caches, the user). */
fun ProfileViewModel.onLoggedOut() = logoutAction()
