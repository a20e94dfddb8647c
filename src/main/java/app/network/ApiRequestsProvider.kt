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
    override fun get(): MembershipService =
        Retrofit.Builder()
            .baseUrl(baseUrlProvider.getBaseUrl() + "api/v2/")
            .client(okHttpClient)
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
