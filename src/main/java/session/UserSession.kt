package session

import app.flow.openStartScreen
import com.quasavik.androidapp.ui.abstractClasses.mainActivity.MainActivity
import com.quasavik.androidapp.ui.viewModels.onLoggedOut

/** Signs the device out locally (token, caches, the user), as a sign-out does after the server's answer. */
fun clearUserSession(activity: MainActivity) = activity.getProfileViewModel().onLoggedOut()

/** Opens the app's first screen again: the welcome screen once signed out. */
fun openStartScreen(activity: MainActivity) = activity.openStartScreen(activity.sessionManager)
