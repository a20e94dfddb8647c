/*
 * Builds the OkHttp client for API calls, with fixed timeouts, optional full-body logging and six
 * application interceptors, each of which copies the request, sets headers or rewrites the URL,
 * and passes it on. Application interceptors run in the order they are added, so the auth and
 * device headers are set first and then the URL rewrites run in turn, each one seeing the output
 * of the one before. Each of the three URL rewrites acts only on requests whose Retrofit service
 * method carries its annotation, which it finds through the Invocation tag, and other requests
 * pass through unchanged. Header values are read on every call from shared state: the session
 * token, static fields on two view models and the AppsFlyer id.
 */
package app.network

import android.content.Context
import android.os.Build

import androidx.activity.p_2

import com.appsflyer.AppsFlyerLib
import com.google.gson.Gson
import com.quasavik.androidapp.ui.viewModels.AnalyticsEventsViewModel
import com.quasavik.androidapp.ui.viewModels.ProfileViewModel

import java.io.IOException
import java.util.concurrent.TimeUnit

import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Response
import okhttp3.logging.HttpLoggingInterceptor

import retrofit2.Invocation

import app.config.BuildConfig
import app.prefs.SessionManager
import app.membership.api.V3MigrationEndpoint
import app.membership.api.StageUrlEndpoint
import app.membership.api.ApiVersionStripEndpoint

import javax.inject.Provider as a_2

class HttpClientProvider(
    private val context: Context,
    private val gson: Gson,
    private val sessionManager: SessionManager,
) : a_2<OkHttpClient> {

    override fun get(): OkHttpClient {

        val client = OkHttpClient.Builder()

        // callTimeout limits the whole call to 60 seconds, redirects and retries included, while
        // connectTimeout limits only the opening of the connection.
        client.callTimeout(60, TimeUnit.SECONDS)
        client.connectTimeout(60, TimeUnit.SECONDS)
        client.retryOnConnectionFailure(true)

        // As a network interceptor the logger sees the request after every application interceptor
        // below, so it prints the final URL and headers; Authorization is masked because BODY
        // level prints headers as well as bodies.
        if (BuildConfig.LOGS_ENABLE) {
            client.addNetworkInterceptor(
                HttpLoggingInterceptor().apply {
                    level = HttpLoggingInterceptor.Level.BODY
                    redactHeader("Authorization")
                },
            )
        }
        client.addInterceptor(SessionAuthInterceptor(sessionManager))
        client.addInterceptor(HeadersInterceptor())
        client.addInterceptor(AppsFlyerIdInterceptor(context, gson))
        // Order matters here: StageUrlInterceptor only matches a "/api/v2/" URL, so a method
        // marked for both v3 migration and stage routing is already on v3 when it gets there and
        // is not rerouted, and a URL the stage rewrite has moved off "/api/..." no longer matches
        // ApiVersionStripInterceptor.
        client.addInterceptor(V3MigrationInterceptor())
        client.addInterceptor(StageUrlInterceptor())
        client.addInterceptor(ApiVersionStripInterceptor())
        client.followRedirects(true)
        return client.build()
    }

    class AppsFlyerIdInterceptor(private val context: Context,
                                 private val gson: Gson
    ) : Interceptor {
        @Throws(IOException::class)
        override fun intercept(chain: Interceptor.Chain): Response {

            val builder = chain.request().newBuilder()
            val appsFlyerUID = AppsFlyerLib.getInstance().getAppsFlyerUID(context)
            // header() replaces any value already set, and a missing id is sent as an empty header
            // rather than left off.
            builder.header("appsflyerId", appsFlyerUID ?: "")

            // The three static maps are merged in turn, so on a duplicate key the error map wins
            // over the button map, which wins over the screen map; a null map adds nothing, and
            // with all three null the header is "{}".
            val params = mutableMapOf<String, String>()
            AnalyticsEventsViewModel.screenEventNames?.let { params.putAll(it) }
            AnalyticsEventsViewModel.buttonEventNames?.let { params.putAll(it) }
            AnalyticsEventsViewModel.errorEventNames?.let { params.putAll(it) }
            val o = gson.toJson(params)
            builder.header("params", o)

            return chain.proceed(builder.build())
        }
    }
    class HeadersInterceptor : Interceptor {

        @Throws(IOException::class)
        override fun intercept(chain: Interceptor.Chain): Response {

            val builder = chain.request().newBuilder()
            // The app version is a fixed string here, and the user login falls back to an empty
            // string when the profile has none.
            builder.header("App-Version", "1.080.4")
            builder.header("User-Login", ProfileViewModel.userLogin ?: "")
            builder.header("Telephone-Creator" , Build.MANUFACTURER)
            builder.header("Device-Model", Build.MODEL)
            builder.header("OS-Version", Build.VERSION.SDK_INT.toString())

            return chain.proceed(builder.build())
        }
    }

    class SessionAuthInterceptor(
        private val sessionManager: SessionManager
    ) : Interceptor {
        @Throws(IOException::class)
        override fun intercept(chain: Interceptor.Chain): Response {

            val newRequestBuilder = chain.request().newBuilder()

            // The token is read on every request, so a login or logout applies from the next call
            // on; it is sent as stored with no scheme prefix added, and the header is left off
            // when there is no token.
            val token = sessionManager.getAccessToken()
            if (token != null) {
                newRequestBuilder.header("Authorization", token)
            }

            return chain.proceed(newRequestBuilder.build())
        }
    }

    // Moves endpoints marked for v3 from the v2 path to the v3 one
    class V3MigrationInterceptor : Interceptor {
        @Throws(IOException::class)
        override fun intercept(chain: Interceptor.Chain): Response {

            val request = chain.request()
            val builder = request.newBuilder()

            // Retrofit tags each request it builds with an Invocation naming the service method;
            // requests built elsewhere carry no tag, so method and annotation come out null and
            // the request is sent unchanged.
            val invocation = request.tag(Invocation::class.java)
            val method = invocation?.method()

            val annotation = method?.getAnnotation(V3MigrationEndpoint::class.java)

            if (annotation != null) {

                val url = request.url

                val oldApiVersion = "v2"
                val newApiVersion = "v3"

                // Segment 1 holds the version under a base path ending in "api/v2/": for
                // ".../api/v2/members" the segments are [api, v2, members], which gives
                // ".../api/v3/members"; any other value leaves the URL untouched.
                val currentVersion = url.pathSegments.getOrNull(1)

                if (currentVersion == oldApiVersion) {
                    // Only the version path segment is swapped; the rest of the URL is kept.
                    val newUrl = url.newBuilder().setPathSegment(1, newApiVersion).build()

                    builder.url(newUrl)
                }
            }
            return chain.proceed(builder.build())
        }
    }

    // Sends marked endpoints to the marketplace host instead of the v2 API
    class StageUrlInterceptor : Interceptor {
        override fun intercept(chain: Interceptor.Chain): Response {

            val originalRequest = chain.request()
            val b = originalRequest.newBuilder()

            val invocation = originalRequest.tag(Invocation::class.java)
            val method = invocation?.method()
            val annotation = method?.getAnnotation(StageUrlEndpoint::class.java)

            if (annotation != null) {
                // The match is on the full URL text, host plus "/api/v2/", and is case-sensitive;
                // the replacement swaps in the matching marketplace host and drops the version
                // prefix, and a URL on any other host is kept.
                val urlStr = originalRequest.url.toString()

                val newUrl = when {
                    urlStr.contains("api.staging.example/api/v2/", ignoreCase = false) -> {
                        urlStr.replace(
                            "api.staging.example/api/v2/",
                            "marketplace.stage.staging.example/",
                            ignoreCase = false
                        )
                    }

                    urlStr.contains("api.production.example/api/v2/", ignoreCase = false) -> {
                        urlStr.replace(
                            "api.production.example/api/v2/",
                            "marketplace.production.example/",
                            ignoreCase = false
                        )
                    }

                    else -> urlStr
                }
                b.url(newUrl)
            }
            return chain.proceed(b.build())
        }
    }

    // Drops the /api/v2 or /api/v3 prefix from marked endpoints
    class ApiVersionStripInterceptor : Interceptor {
        override fun intercept(chain: Interceptor.Chain): Response {

            val originalRequest = chain.request()
            val b = originalRequest.newBuilder()

            val invocation = originalRequest.tag(Invocation::class.java)
            val method = invocation?.method()
            val annotation = method?.getAnnotation(ApiVersionStripEndpoint::class.java)

            if (annotation != null) {
                val url = originalRequest.url
                val urlStr = url.toUrl().toString()
                val path = url.pathSegments

                if (path.getOrNull(0) == "api" &&
                    (path.getOrNull(1) == "v2" || path.getOrNull(1) == "v3")) {

                    val newUrl = if (path.getOrNull(1) == "v2") {
                        urlStr.replace("/api/v2", "")
                    } else {
                        urlStr.replace("/api/v3", "")
                    }

                    p_2.j0("NoApiVersionInterceptor :$newUrl")

                    b.url(newUrl)
                }
            }
            return chain.proceed(b.build())
        }
    }
}
