package app.http

/** The app's HTTP client: OkHttp's client under the name the wiring uses. */
typealias HttpClient = okhttp3.OkHttpClient
