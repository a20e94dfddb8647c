/*
 * Sets the Remote Config minimum fetch interval to 3600 seconds, so fetches within an hour of the
 * last one are served from cache.
 */
package app.flow

import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings

internal object RemoteConfigInitializer : (FirebaseRemoteConfigSettings.Builder) -> Unit {
    override fun invoke(settings: FirebaseRemoteConfigSettings.Builder) {
        settings.setMinimumFetchIntervalInSeconds(3600L)
    }
}
