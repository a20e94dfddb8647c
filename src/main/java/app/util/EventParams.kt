package app.util

import android.app.Application
import android.content.Context
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import dagger.hilt.android.internal.Contexts
import dagger.internal.Preconditions

/** Checks the wiring makes on the values it hands on (as Hilt's generated code does). */
object EventParams {
    @JvmStatic
    fun <T : Any> checkNotNull(value: T?): T = Preconditions.checkNotNull(value)!!

    @JvmStatic
    @JvmName("getApplication")
    fun application(context: Context): Application = Contexts.getApplication(context)

    /** mapOf(pair): the AppsFlyer attribution values the requests and events carry. */
    @JvmStatic
    fun paramsOf(pair: Pair<String, String>): Map<String, String> = mapOf(pair)

    /** The app's remote config (Firebase.remoteConfig). */
    @JvmStatic
    fun remoteConfigStore(): FirebaseRemoteConfig = FirebaseRemoteConfig.getInstance()
}
