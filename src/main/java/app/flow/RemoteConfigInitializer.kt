package app.flow

/**
 * A stateless object, so one instance serves every caller and always applies 3600L.
 */
internal object RemoteConfigInitializer : (ye.c_2.a_2) -> Unit {
    override fun invoke(settings: ye.c_2.a_2) {
        settings.a(3600L)
    }
}
