/** Remote config's stored values under the names the app's fetch callback (app.verification.PinEntryHandler) reads them by. */
package configstore

import com.google.firebase.remoteconfig.internal.ConfigCacheClient
import com.google.firebase.remoteconfig.internal.ConfigContainer
import com.google.firebase.remoteconfig.internal.ConfigGetParameterHandler

typealias ConfigSnapshot = ConfigContainer

object ConfigParameterReader {
    fun snapshotOf(cache: ConfigCacheClient): ConfigSnapshot? = ConfigGetParameterHandler.getConfigsFromCache(cache)

    fun logMissing(key: String, valueType: String) = ConfigGetParameterHandler.logParameterValueDoesNotExist(key, valueType)
}
