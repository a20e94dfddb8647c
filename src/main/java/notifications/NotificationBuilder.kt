/*
 * Wraps NotificationCompat.Builder so callers can assign and read its fields as Kotlin properties.
 * Each setter hands on to the builder's own setter, and most getters read back through
 * NotificationBuilderFields. build() makes the notification from that single builder. The nested
 * helper exposes AudioAttributes.Builder's steps as static calls.
 */
package notifications

import android.app.Notification
import android.app.PendingIntent
import android.content.Context
import android.media.AudioAttributes
import androidx.core.app.NotificationBuilderFields
import androidx.core.app.NotificationCompat

/** NotificationCompat.Builder in the form FirebaseService uses it: its fields as properties, each handing on to the builder. */
class NotificationBuilder(context: Context, channelId: String) {
    /**
     * All properties and build() share this builder, and it is public, so its own setters can be
     * called as well.
     */
    val builder = NotificationCompat.Builder(context, channelId)

    /** The notification the builder fills in; what is set on it directly is kept by [build]. */
    val notification: Notification get() = NotificationBuilderFields.notification(builder)

    var priority: Int
        get() = builder.priority
        set(value) { builder.setPriority(value) }

    var contentTitle: CharSequence?
        get() = NotificationBuilderFields.contentTitle(builder)
        set(value) { builder.setContentTitle(value) }

    var contentText: CharSequence?
        get() = NotificationBuilderFields.contentText(builder)
        set(value) { builder.setContentText(value) }

    /**
     * The !! throws NullPointerException when null is assigned, because setChannelId needs a
     * non-null id.
     */
    var channelId: String?
        get() = NotificationBuilderFields.channelId(builder)
        set(value) { builder.setChannelId(value!!) }

    var contentIntent: PendingIntent?
        get() = NotificationBuilderFields.contentIntent(builder)
        set(value) { builder.setContentIntent(value) }

    /**
     * Returns this wrapper, so calls can be chained.
     */
    fun setAutoCancel(autoCancel: Boolean): NotificationBuilder = apply { builder.setAutoCancel(autoCancel) }

    fun build(): Notification = builder.build()

    companion object {
        @JvmStatic
        fun limitLength(text: CharSequence?): CharSequence? = NotificationBuilderFields.limitLength(text)
    }

    /** AudioAttributes.Builder's calls, as NotificationCompat.Builder makes them. */
    object AudioAttributesHelper {
        /**
         * The steps are called in the order newBuilder, then setContentType and setUsage, then
         * build, because each step works on the builder it is given.
         */
        @JvmStatic
        fun newBuilder(): AudioAttributes.Builder = AudioAttributes.Builder()

        @JvmStatic
        fun setContentType(builder: AudioAttributes.Builder, contentType: Int): AudioAttributes.Builder = builder.setContentType(contentType)

        @JvmStatic
        fun setUsage(builder: AudioAttributes.Builder, usage: Int): AudioAttributes.Builder = builder.setUsage(usage)

        @JvmStatic
        fun build(builder: AudioAttributes.Builder): AudioAttributes = builder.build()
    }
}
