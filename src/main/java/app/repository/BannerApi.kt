package app.repository

import app.api.ApiService

class BannerApi(
    val api: ApiService,
) {

}
