/*
 * Builds image cache keys from URIs. For android.resource URIs it appends the night-mode bits of
 * the current configuration, so day and night variants get separate entries.
 */
package app.cache.key

import android.content.ContentResolver
import android.content.res.Configuration
import android.net.Uri
import app.image.DecodeOptions

/** A [Keyer] that handles [Uri]s. */
class UriKeyer : Keyer<Uri> {

    override fun key(data: Uri, options: DecodeOptions): String {
        // Other URIs have no configuration suffix, so identical strings always share one entry.
        return if (data.scheme == ContentResolver.SCHEME_ANDROID_RESOURCE) {
            "$data-${options.context.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK}"
        } else {
            data.toString()
        }
    }
}
