package app.repository

import app.api.ApiService

class BannerApi(
    private val api: ApiService,
) {

}
