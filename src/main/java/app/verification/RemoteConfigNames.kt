/** Remote config's members under the names the fetch callbacks in PinEntryHandler call them by. */
package app.verification

import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.internal.ConfigCacheClient
import com.google.firebase.remoteconfig.internal.ConfigContainer
import com.google.firebase.remoteconfig.internal.ConfigGetParameterHandler
import org.json.JSONObject

/**
 * An alias only: RemoteConfig and FirebaseRemoteConfig are one type.
 */
typealias RemoteConfig = FirebaseRemoteConfig

/**
 * The cache holding activated values.
 */
val RemoteConfig.activeStore: ConfigCacheClient get() = activatedConfigsCache

/**
 * The instance's parameter handler.
 */
val RemoteConfig.handler: ConfigGetParameterHandler get() = getHandler

val ConfigGetParameterHandler.activatedCache: ConfigCacheClient get() = activatedConfigsCache

/**
 * The defaults cache, the fallback when a key has no activated value.
 */
val ConfigGetParameterHandler.defaultsCache: ConfigCacheClient get() = defaultConfigsCache

/**
 * Argument order is swapped: callListeners takes the key first, then the container.
 */
fun ConfigGetParameterHandler.notifyRead(container: ConfigContainer?, key: String) = callListeners(key, container)

/**
 * The container's key-to-value JSON.
 */
val ConfigContainer.values: JSONObject get() = configs
