package app.config2

object ApiEndpoints {
    /**
     * Every host here ends with a trailing slash.
     */
    val DEFAULT_SERVER_URLS: Set<String> = setOf(
        "https://api-venus.service.example/",
        "https://api.jupiter.service-dev.example/",
        "https://api.service.example/",
        "https://api.service-main.example/",
        "https://develop-frontend.service.example/"
    )

    /**
     * No trailing slash, unlike every entry in DEFAULT_SERVER_URLS above.
     */
    val GATEWAY: String = "https://gateway.service-main.example"
}
