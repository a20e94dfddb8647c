/*
 * Shared helpers used across the app. The class itself supplies a new ProfileFragment per create
 * call, returns a session value, and logs under one fixed tag. Its companion object holds
 * colour-space constants and two toolbar composables. It also has stateless static helpers for
 * tracing, media tracks and encoder formats, and for collections and bundles. Other helpers parse
 * RSA public keys, check signatures, and fetch an OpenID key from a background task with a bounded
 * wait. No helper keeps state between calls, so they can be called in any order, except that
 * beginTrace and endTrace must be paired.
 */
package app.media

import android.content.Context
import android.content.res.Resources
import android.media.MediaCodecInfo
import android.media.MediaCodecList
import android.media.MediaExtractor
import android.media.MediaFormat
import android.os.Build
import android.os.Bundle
import android.os.Trace
import android.text.TextUtils
import android.util.Log
import android.view.View
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.c2_2
import androidx.fragment.app.FragmentFactory
import androidx.lifecycle.u0_2
import app.navigation.ScreenFactory
import app.profile7.ProfileFragment
import app.toolbar.ScaffoldContainer
import app.toolbar.ToolbarFactory
import app.ui.components3.ToolbarContent
import app.ui.compose.BackClickAction
import app.ui.compose.EmptyUnitAction
import app.ui.compose.EmptyUnitLambda
import app.ui.compose.ToolbarWithBackButtonLambda
import colorspace.Chromaticity
import com.google.android.gms.internal.measurement.e9_2
import com.quasavik.androidapp.R
import common.Checks
import contract.Component
import filter.ElementFilter
import measurement.FlagRegistry
import measurement.ResourcePackages
import measurement.ValueSupplier
import platform.BaseFragment2
import runtime.FrameClock
import sdk.SdkSettings
import java.net.MalformedURLException
import java.net.URL
import java.security.NoSuchAlgorithmException
import java.security.PublicKey
import java.security.spec.InvalidKeySpecException
import java.util.AbstractCollection
import java.util.concurrent.TimeUnit
import java.util.concurrent.locks.ReentrantLock
import java.util.logging.Level
import java.util.logging.Logger
import kotlin.coroutines.coroutineContext
import kotlin.jvm.internal.Ref
import kotlin.math.min

class MediaUtils : ValueSupplier, ScreenFactory<FragmentFactory>, Component {
    /**
     * The argument is ignored; every call builds a fresh ProfileFragment.
     */
    override fun create(it: FragmentFactory): Any? {
        return ProfileFragment()
    }


    override fun getSessionId(): Any? {
        val registered = FlagRegistry.all
        return e9_2.A.zza().zzd()
    }

    // Levels from INFO (4) upwards are always logged.
    fun isLoggable(level: Int): Boolean {
        // Debug (3) and verbose (2) messages are written only when the platform's per-tag setting
        // allows them.
        return 4 <= level || Log.isLoggable("FirebaseCrashlytics", level)
    }

    fun debug(message: String) {
        if (isLoggable(3)) {
            Log.d("FirebaseCrashlytics", message, null)
        }
    }

    fun verbose(message: String) {
        if (isLoggable(2)) {
            Log.v("FirebaseCrashlytics", message, null)
        }
    }

    /**
     * Level 5 is at or above INFO, so this check always passes and warnings are always written; e
     * may be null.
     */
    fun warn(message: String, e: Exception?) {
        if (isLoggable(5)) {
            Log.w("FirebaseCrashlytics", message, e)
        }
    }

    companion object {

        /**
         * Three distinct instances of a class with no fields, so they behave the same.
         */
        @JvmField
        val FIRST = MediaUtils()
        @JvmField
        val SECOND = MediaUtils()
        @JvmField
        val DEFAULT = MediaUtils()

        @JvmField
        val ILLUMINANT_C = Chromaticity(0.31006f, 0.31616f)
        @JvmField
        val ILLUMINANT_D50 = Chromaticity(0.34567f, 0.35850f)
        @JvmField
        val ILLUMINANT_F2 = Chromaticity(0.32168f, 0.33767f)
        @JvmField
        val ILLUMINANT_D65 = Chromaticity(0.31271f, 0.32902f)

        @JvmField
        val D50_XYZ = floatArrayOf(
            0.964212f,
            1.0f,
            0.825188f
        )
        /**
         * The info callback is passed to ToolbarContent as its help click, and the whole toolbar
         * becomes the topBar slot of ScaffoldContainer.
         */
        @JvmStatic
        @Composable
        fun TopBarWithInfo(
            onBackClick: Function0<Unit>,
            title: String = "TODO",
            onInfoClick: Function0<Unit>
        ) {
            ScaffoldContainer(
                topBar = {
                    ToolbarContent(
                        onBackClick = onBackClick,
                        title = title,
                        onHelpClick = onInfoClick
                    )
                })
        }

        @JvmStatic
        @Composable
        fun TitleBar(
            title: String,
            onBackClick: Function0<Unit> = EmptyUnitLambda,
            onInfoClick: Function0<Unit> = EmptyUnitAction
        ) {
            // The BackClickAction is remembered with onBackClick as its key, so it is rebuilt only
            // when a different back lambda is passed.
            ToolbarFactory.showSimpleToolbar(
                onBackClick = remember(onBackClick) { BackClickAction(onBackClick) },
                title = title,
                content = ToolbarWithBackButtonLambda(onInfoClick)
            )
        }


        @JvmStatic
        fun beginTrace(sectionName: String) {
            // Trace sections exist from API 18 (JELLY_BEAN_MR2); below that both helpers do
            // nothing. Because endTrace uses the same check, begin and end calls stay balanced.
            if (BaseFragment2.sdkInt >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
                Trace.beginSection(sectionName)
            }
        }

        @JvmStatic
        fun endTrace() {
            if (BaseFragment2.sdkInt >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
                Trace.endSection()
            }
        }

        // Returns -5 when no track of the requested kind exists.
        @JvmStatic
        fun findTrackIndex(mediaExtractor: MediaExtractor, isVideo: Boolean): Int {
            // Scans tracks in order and returns the first whose MIME type starts with "video/" or
            // "audio/". A track with no MIME string makes the !! throw.
            val numTracks = mediaExtractor.trackCount
            for (i in 0 until numTracks) {
                val format = mediaExtractor.getTrackFormat(i)
                if (isVideo) {
                    if (format.getString(MediaFormat.KEY_MIME)!!.startsWith("video/")) return i
                } else {
                    if (format.getString(MediaFormat.KEY_MIME)!!.startsWith("audio/")) return i
                }
            }
            return -5
        }

        @JvmStatic
        fun firstOrDefault(collection: AbstractCollection<*>, default: String): Any? {
            // Returns the first element in the collection's iteration order, or default when the
            // collection is empty.
            val iterator = collection.iterator()
            return if (iterator.hasNext()) iterator.next() else default
        }

        @JvmStatic
        fun last(iterable: Iterable<*>): Any? {
            if (iterable is List<*>) {
                // The lazy message block throws NoSuchElementException itself, so an empty list
                // raises that rather than IllegalStateException.
                check(iterable.isNotEmpty()) { throw NoSuchElementException() }
                return iterable[iterable.size - 1]
            } else {
                // The do-while calls next() at least once, so an empty non-list iterable also
                // throws NoSuchElementException.
                val iterator = iterable.iterator()
                var last: Any?
                do {
                    last = iterator.next()
                } while (iterator.hasNext())
                return last
            }
        }

        @JvmStatic
        @Throws(NoSuchAlgorithmException::class, InvalidKeySpecException::class)
        fun parsePublicKey(publicKeyPem: String): PublicKey {
            // Newlines and the PEM header and footer are removed, and the rest is Base64-decoded
            // into X.509 SubjectPublicKeyInfo bytes for an RSA key.
            val decodedBytes = android.util.Base64.decode(
                publicKeyPem
                    .replace("\n", "")
                    .replace("-----BEGIN PUBLIC KEY-----", "")
                    .replace("-----END PUBLIC KEY-----", ""),
                android.util.Base64.DEFAULT
            )
            val keySpec = java.security.spec.X509EncodedKeySpec(decodedBytes)
            val keyFactory = java.security.KeyFactory.getInstance("RSA")
            return keyFactory.generatePublic(keySpec)
        }

        @JvmStatic
        @Throws(InterruptedException::class, MalformedURLException::class)
        fun fetchOpenIdKey(kid: String): String? {
            // KeyFetchTask receives the holder, the kid, the lock and the condition, and stores
            // its result in openIdKey.element. The caller waits at most 5000 ms for a signal and
            // then returns whatever is stored, or null if nothing was stored yet.
            val openIdKey = Ref.ObjectRef<String?>()
            val url = URL("https", "www.${SdkSettings.domain}", "/.well-known/oauth/openid/keys/")
            val lock = ReentrantLock()
            val condition = lock.newCondition()

            SdkSettings.executor()
                .execute(
                    KeyFetchTask(
                        url,
                        openIdKey,
                        kid,
                        lock,
                        condition
                    )
                )

            // The wait returns on a signal or on timeout either way. An interrupt while waiting
            // propagates as InterruptedException, and the finally block releases the lock.
            lock.lock()
            try {
                condition.await(5000L, TimeUnit.MILLISECONDS)
            } finally {
                lock.unlock()
            }

            return openIdKey.element
        }

        @JvmStatic
        fun verifySignature(publicKey: PublicKey?, message: String, signature: String): Boolean {
            // Checks a SHA256withRSA signature over the UTF-8 bytes of message, with the signature
            // given as URL-safe Base64. Any exception, such as a null key or bad Base64, yields
            // false instead of propagating.
            return try {
                val sig = java.security.Signature.getInstance("SHA256withRSA")
                sig.initVerify(publicKey)
                sig.update(message.toByteArray(Charsets.UTF_8))
                sig.verify(android.util.Base64.decode(signature, android.util.Base64.URL_SAFE))
            } catch (e: Exception) {
                false
            }
        }

        @JvmStatic
        fun hasQualcommAvcCodec(): Boolean {
            // Logs every regular codec name and returns true at the first one whose name contains
            // "qti.avc".
            val codecList = MediaCodecList.REGULAR_CODECS
            val capabilities: Array<MediaCodecInfo> = MediaCodecList(codecList).codecInfos
            for (capability: MediaCodecInfo in capabilities) {
                Log.i("CODECS: ", capability.name)
                if (capability.name.contains("qti.avc")) return true
            }
            return false
        }

        @JvmStatic
        fun lenientFormat(
            template: String, vararg args: Any?
        ): String {
            // For example, template "a %s b %s" with args 1, 2, 3 gives "a 1 b 2 [3]", and a null
            // argument appears as "null".
            var template = template
            // The arguments are replaced in place by their string forms.
            val values = args as Array<Any?>
            for (i in values.indices) {
                val arg = values[i]
                values[i] = if (arg == null) {
                    "null"
                } else {
                    try {
                        arg.toString()
                    } catch (e: Exception) {
                        // Default toString() behavior - see Object.toString()
                        val objectToString =
                            arg.javaClass.name + '@' + Integer.toHexString(System.identityHashCode(arg))
                        Logger.getLogger("com.google.common.base.Strings")
                            .log(
                                Level.WARNING, "Exception during lenientFormat for $objectToString",
                                e
                            )
                        "<$objectToString threw ${e.javaClass.name}>"
                    }
                }
            }

            // The capacity assumes about 16 characters per argument; the builder grows if more are
            // needed.
            val builder: StringBuilder =
                StringBuilder(template!!.length + 16 * args.size)
            var templateStart = 0
            var i = 0
            while (i < args.size) {
                // The search resumes after the last placeholder, so text from an inserted argument
                // is never scanned for "%s".
                val placeholderStart: Int = template.indexOf("%s", templateStart)
                if (placeholderStart == -1) {
                    break
                }
                builder.append(template, templateStart, placeholderStart)
                builder.append(args.get(i++))
                templateStart = placeholderStart + 2
            }
            // Copies the template tail after the last replaced placeholder; unused "%s" markers
            // are left as they are.
            builder.append(template, templateStart, template.length)

            // if we run out of placeholders, append the extra args in square braces
            if (i < args.size) {
                builder.append(" [")
                builder.append(args.get(i++))
                while (i < args.size) {
                    builder.append(", ")
                    builder.append(args.get(i++))
                }
                builder.append(']')
            }

            return builder.toString()
        }

        @JvmStatic
        fun setViewTreeViewModelStoreOwner(view: View, viewModelStoreOwner: u0_2?) {
            // The owner is kept as a view tag under view_tree_view_model_store_owner; passing null
            // clears it.
            view.setTag(R.id.view_tree_view_model_store_owner, viewModelStoreOwner)
        }

        @JvmStatic
        fun configureEncoderFormat(
            inputFormat: MediaFormat,
            videoFormat: MediaFormat,
            h264Bitrate: Int,
        ) {
            // Frame rate defaults to 30 and key-frame interval to 1 second when the input format
            // lacks them.
            val frameRate = if (inputFormat.containsKey(MediaFormat.KEY_FRAME_RATE)) {
                inputFormat.getInteger(MediaFormat.KEY_FRAME_RATE)
            } else {
                30
            }
            val keyIFrameInterval = if (inputFormat.containsKey(MediaFormat.KEY_I_FRAME_INTERVAL)) {
                inputFormat.getInteger(MediaFormat.KEY_I_FRAME_INTERVAL)
            } else {
                1
            }

            // COLOR_FormatSurface makes the encoder take its input from a Surface rather than from
            // byte buffers.
            videoFormat.setInteger(
                MediaFormat.KEY_COLOR_FORMAT, MediaCodecInfo.CodecCapabilities.COLOR_FormatSurface
            )
            videoFormat.setInteger(MediaFormat.KEY_FRAME_RATE, frameRate)
            videoFormat.setInteger(MediaFormat.KEY_I_FRAME_INTERVAL, keyIFrameInterval)
            videoFormat.setInteger(MediaFormat.KEY_BIT_RATE, h264Bitrate)

            (if (inputFormat.containsKey(MediaFormat.KEY_COLOR_STANDARD)) inputFormat.getInteger(MediaFormat.KEY_COLOR_STANDARD) else null)?.let {
                videoFormat.setInteger(MediaFormat.KEY_COLOR_STANDARD, it)
            }
            (if (inputFormat.containsKey(MediaFormat.KEY_COLOR_TRANSFER)) inputFormat.getInteger(MediaFormat.KEY_COLOR_TRANSFER) else null)?.let {
                videoFormat.setInteger(MediaFormat.KEY_COLOR_TRANSFER, it)
            }
            (if (inputFormat.containsKey(MediaFormat.KEY_COLOR_RANGE)) inputFormat.getInteger(MediaFormat.KEY_COLOR_RANGE) else null)?.let {
                videoFormat.setInteger(MediaFormat.KEY_COLOR_RANGE, it)
            }

            Log.i("Output file parameters", "videoFormat: $videoFormat")
        }

        @JvmStatic
        fun removeIfInRange(
            iterable: MutableList<Any?>,
            predicate: ElementFilter,
            fromIndex: Int,
            toIndex: Int
        ) {
            // Example with list a,b,c,d,e,f, fromIndex 1 and toIndex 3: f and e are tested against
            // the predicate, then c and b are removed, giving a,d plus any of e,f that did not
            // match. The element at toIndex is neither tested nor removed.
            var i: Int = iterable.size

            // Removes matching elements after toIndex from the back, then every element in [fromIndex, toIndex).
            while (--i > toIndex) {
                val element: Any? = iterable.get(i)
                if (predicate.apply(element)) {
                    iterable.removeAt(i)
                }
            }
            var j = toIndex
            // Removal runs from high to low index, so each removeAt leaves the lower indices still
            // to be visited unchanged.
            while (--j >= fromIndex) {
                iterable.removeAt(j)
            }
        }

        // Returns the first of 1, 2, 3 whose zero-based position equals value, else 1.
        @JvmStatic
        fun lookupValue(value: Int): Int {
            // Value 0 gives 1, 1 gives 2, 2 gives 3, and any other value falls through to 1.
            val values = intArrayOf(1, 2, 3)

            var i = 0
            while (i < 3) {
                val j: Int = values[i]
                val k = j - 1
                // k is a non-null Int, so the let block always runs and advances i when there is
                // no match.
                k?.let {
                    if (it == value) {
                        return j
                    } else {
                        i++
                    }
                }
            }
            return 1
        }

        @JvmStatic
        fun getTypedValue(
            bundle: Bundle,
            key: String,
            type: Class<*>, defaultValue: Any?
        ): Any? {
            // A missing key or a null value gives defaultValue. A bundle value is boxed, so type
            // must be the boxed class, such as Long rather than long, to match.
            val obj = bundle[key]
            if (obj == null) {
                return defaultValue
            }
            if (type.isAssignableFrom(obj.javaClass)) {
                return obj
            }
            // Any other type fails loudly and names the key, the expected class and the actual
            // class.
            throw IllegalStateException(
                String.format(
                    "Invalid conditional user property field type. '%s' expected [%s] but was [%s]",
                    key, type.canonicalName, obj.javaClass.canonicalName
                )
            )
        }

        @JvmStatic
        fun lookupMapped(
            symbol: String?,
            listSymbol: Array<String?>,
            listTarget: Array<String?>
        ): String? {
            // The arrays are parallel, and entries beyond the shorter length are ignored. For
            // example, "b" with symbols a,b and targets x,y returns "y".
            val lenght = min(listSymbol.size, listTarget.size)
            for (i in 0 until lenght) {
                // A null symbol matches a null entry; the first match wins, and null is returned
                // when none is found.
                if (symbol == null && listSymbol[i] == null || symbol != null && symbol == listSymbol[i]) return listTarget[i]

            }
            return null
        }

        @JvmStatic
        suspend fun <T> runOnComposeContext(block: Function1<c2_2, T>): T {
            // Looks up the context element keyed by c2_2.a_2. Without it the frame is awaited
            // directly; with it the await runs inside that element's d call.
            val context = coroutineContext[c2_2.a_2]
             if (context == null) {
                return FrameClock.awaitFrame(block)
            } else {
             return context.d { FrameClock.awaitFrame(block) }
            }
        }


        @JvmStatic
        fun putValue(bundle: Bundle, value: Any) {
            // Only Double and Long keep their type under "value"; anything else, such as the Int
            // 5, is stored as the string "5".
            if (value is Double) {
                bundle.putDouble("value", value)
                return
            }
            if (value is Long) {
                bundle.putLong("value", value)
                return
            }
            bundle.putString("value", value.toString())
        }

        @JvmStatic
        fun getGoogleAppId(context: Context?, packageName: String?): String? {
            Checks.checkNotNull(context)
            val res: Resources = context!!.resources
            // When packageName is null or empty, the package comes from ResourcePackages.resolve.
            val resourceId: Int = res.getIdentifier(
                "google_app_id", "string",
                if (TextUtils.isEmpty(packageName)) ResourcePackages.resolve(context) else packageName
            )
            // getIdentifier returns 0 when no such string resource exists, so the result is null.
            if (resourceId == 0) {
                return null
            }
            try {
                return res.getString(resourceId)
            } catch (ignored: Resources.NotFoundException) {
                return null
            }
        }
    }

}
