package com.google.firebase.remoteconfig

/**
 * Stand-in for Firebase Remote Config's settings (firebase-config is not served here): the builder
 * the app's settings lambda (app.flow.RemoteConfigInitializer) fills, keeping the minimum interval
 * between fetches (the SDK's default, 12 hours, until set).
 */
class FirebaseRemoteConfigSettings private constructor() {
    class Builder {
        var minimumFetchIntervalInSeconds: Long = 43200L
            private set

        fun setMinimumFetchIntervalInSeconds(duration: Long): Builder = apply { minimumFetchIntervalInSeconds = duration }
    }
}
