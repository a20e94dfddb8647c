package app.network

import com.google.gson.GsonBuilder

import okhttp3.OkHttpClient

import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

import app.prefs.SessionManager
import app.api.refresh.CallAdapterFactory
import app.membership.api.MembershipService

import javax.inject.Provider as a_2

class ApiRequestsProvider(
    private val okHttpClient: OkHttpClient,
    private val baseUrlProvider: SessionManager,
    private val converterFactory: CallAdapterFactory
) : a_2<MembershipService> {

    /**
     * getBaseUrl must end with a slash so that the appended api/v2/ forms a path. Retrofit rejects
     * a base URL that does not end in one.
     */
    override fun get(): MembershipService {
        val builtUrl = baseUrlProvider.getBaseUrl()
        return Retrofit.Builder()
            .baseUrl(builtUrl + "api/v2/")
            .client(okHttpClient.followingStoredServer(builtUrl, baseUrlProvider))
            .addCallAdapterFactory(converterFactory)
            .addConverterFactory(GsonConverterFactory.create(GsonBuilder().apply {
                // Lets NaN and infinite values serialize, which Gson otherwise rejects.
                serializeSpecialFloatingPointValues()
                // Example output: 2024-01-31T09:05:00.000+0000.
                setDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZ")
            }.create()))
            .build()
            .create(MembershipService::class.java)
    }
}

/**
 * This client with each call sent to the server stored now in place of [builtUrl], the one stored when its service
 * was built: the app's services outlive a change of server in the debug server picker.
 */
fun OkHttpClient.followingStoredServer(builtUrl: String, session: SessionManager): OkHttpClient =
    newBuilder().addInterceptor { chain ->
        val url = chain.request().url.toString().replaceFirst(builtUrl, session.getBaseUrl())
        chain.proceed(chain.request().newBuilder().url(url).build())
    }.build()
