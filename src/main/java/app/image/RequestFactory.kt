/*
 * Builds decode options for image requests and fetches auth tokens, keeping three untyped fields
 * whose meaning depends on the constructor used. The image constructor stores a loader, its
 * options and a hardware bitmap policy chosen by SDK level. The account constructor stores an
 * account, a fixed scope string and a bundle for fetchToken. createRequest and fetchToken cast
 * these fields, so each must run on an instance built by the matching constructor. The companion
 * decides whether hardware bitmaps are allowed and turns failures into error results.
 */
package app.image

import android.accounts.Account
import android.graphics.Bitmap
import android.os.Build
import android.os.Bundle
import android.os.IBinder
import android.os.RemoteException
import android.support.v4.media.a_2
import authutil.AuthTokenUtils
import coil.request.NullRequestDataException
import com.google.android.gms.auth.GoogleAuthException
import com.google.android.gms.auth.TokenData
import com.google.android.gms.internal.auth.n1_2
import com.google.android.gms.internal.auth.x_2
import defaults.DefaultValues
import imageloader.ImageLoaderImpl
import imagesize.Dimension
import imagesize.RequestSize
import imagetarget.ViewImageTarget
import imageutil.ConfigDefaults
import imageutil.FixedHardwareBitmapPolicy
import imageutil.HardwareFlags
import imageutil.ImageLoaderOptions
import imageutil.ImageUtils
import imageutil.LimitedHardwareBitmapPolicy
import java.io.IOException

class RequestFactory {

    /**
     * Holds a hardware bitmap policy or an auth Bundle, depending on the constructor, and stays
     * null after the no-argument constructor.
     */
    var extras: Any?

    var account: Any?

    val scope: Any
    

    /**
     * The empty list in scope matches neither the String cast in fetchToken nor the
     * ImageLoaderOptions cast in createRequest.
     */
    constructor() {
        this.account = DefaultValues.INITIAL
        this.scope = arrayListOf<Any>()
        this.extras = null
    }

    constructor(account: ImageLoaderImpl, scope : ImageLoaderOptions) {
        this.account = account
        this.scope = scope
        // SDK 26 and 27 get the limited policy and 28 and above the fixed policy set to true.
        // Below 26, or when the hardware flag is set, the fixed policy is set to false.
        if (Build.VERSION.SDK_INT >= 26 && !HardwareFlags.hardwareDisabled ) {
            this.extras = if (Build.VERSION.SDK_INT == 26 || Build.VERSION.SDK_INT == 27) LimitedHardwareBitmapPolicy() else FixedHardwareBitmapPolicy(true)
        } else {
            this.extras = FixedHardwareBitmapPolicy(false)
        }
    }

    constructor(account: Account, extras: Bundle?) {
        this.account = account
        this.scope = "oauth2:https://www.googleapis.com/auth/plus.login"
        this.extras = extras
    }

    @Throws(RemoteException::class, GoogleAuthException::class, IOException::class)
    fun fetchToken(binder: IBinder?): TokenData {
        // Use the local service object if there is one, otherwise talk to the binder through a proxy.
        val service: n1_2? = if (binder == null) {
            null
        } else {
            val local = binder.queryLocalInterface("com.google.android.auth.IAuthManagerService")
            if (local is n1_2) local else x_2(binder)
        }
        // A null bundle becomes an IOException. Any other bundle is parsed into TokenData.
        val bundle = service!!.k(account as Account?, scope as String, extras as Bundle?)
            ?: throw IOException("Service call returned null")
        return AuthTokenUtils.parseTokenData(bundle)
    }


    fun createRequest(request: ImageRequest, size: RequestSize): DecodeOptions {
        // A request with transformations qualifies only if its config is among the transformation
        // configs.
        val eligibleForHardware =
            request.transformations.isEmpty() || request.bitmapConfig in ConfigDefaults.transformationConfigs
        // The requested config is kept only if it qualifies, is allowed for hardware and the
        // policy in extras accepts the size; otherwise ARGB_8888 is used. The && chain
        // short-circuits, so extras is cast only when the first two checks pass.
        val safeConfig = if (eligibleForHardware &&
            allowHardwareConfig(
                request,
                request.bitmapConfig
            ) && (extras as a_2).w(size)
        ) {
            request.bitmapConfig
        } else {
            Bitmap.Config.ARGB_8888
        }

        // 4 unless the loader options enable the request's own value.
        val sampleSize = if ((scope as ImageLoaderOptions).sampleSizeEnabled) request.sampleSize else 4

        // RGB_565 is allowed only for requests without transformations whose final config is not
        // ALPHA_8.
        val allowRgb565 = request.allowRgb565 &&
                request.transformations.isEmpty() &&
                safeConfig != Bitmap.Config.ALPHA_8

        // A size with an undefined dimension always gets precision 2.
        val precision = if (size.width == Dimension.Undefined ||
            size.height == Dimension.Undefined
        ) {
            2
        } else {
            request.precision
        }

        return DecodeOptions(
            request.context, safeConfig, request.colorSpace, size, precision,
            ImageUtils.allowInexactSize(request), allowRgb565,
            request.premultipliedAlpha,  request.diskCacheKey, request.headers, request.tags, request.parameters, request.memoryCachePolicy, request.diskCachePolicy, sampleSize
        )
    }

    companion object {

        @JvmStatic
        fun allowHardwareConfig(request: ImageRequest, requestedConfig: Bitmap.Config?): Boolean {
            // Any config other than HARDWARE, or an SDK below 26, is always allowed. For example,
            // ARGB_8888 returns true without looking at the request.
            if (Build.VERSION.SDK_INT < 26 || requestedConfig != Bitmap.Config.HARDWARE) return true
            if (!request.allowHardware) return false
            val target = request.target
            // A view target that is attached to a window without hardware acceleration rejects
            // HARDWARE. A detached view passes.
            if (target is ViewImageTarget) {
                val view = target.view
                if (view.isAttachedToWindow && !view.isHardwareAccelerated) return false
            }
            return true
        }

        /** Convert the [Throwable] returned by an [ImageRequest] into an [ActionEvent]. */
        @JvmStatic
        fun buildErrorResult(request: ImageRequest, throwable: Throwable): ActionEvent {
            // NullRequestDataException tries the fallback drawable first and then the error
            // drawable. Other throwables use the error drawable only, and either branch can yield
            // null.
            val error = when (throwable) {
                is NullRequestDataException -> {
                    // If the request has no data, load the fallback image.
                    ImageUtils.resolveDrawable(request, request.fallbackDrawable, request.fallbackResId, request.defaults.fallback)
                        ?: ImageUtils.resolveDrawable(request, request.errorDrawable, request.errorResId, request.defaults.error)
                }
                else -> {
                    ImageUtils.resolveDrawable(request, request.errorDrawable, request.errorResId, request.defaults.error)
                }
            }
            return ActionEvent(error, request, throwable)
        }
    }
}
