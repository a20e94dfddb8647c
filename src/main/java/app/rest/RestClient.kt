package app.rest

import app.http.HttpClient
import retrofit2.Converter
import retrofit2.Retrofit

/** Builds a Retrofit client from a base URL, an HTTP client and converter factories. */
object RestClient {
    class Builder {
        private var baseUrl: String? = null
        var client: HttpClient? = null
        val converterFactories = mutableListOf<Converter.Factory>()

        fun baseUrl(url: String) = apply { baseUrl = url }

        fun build(): Retrofit = Retrofit.Builder()
            .baseUrl(baseUrl!!)
            .apply { client?.let { client(it) } }
            .apply { converterFactories.forEach { addConverterFactory(it) } }
            .build()
    }
}
