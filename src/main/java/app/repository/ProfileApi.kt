package app.repository

import app.api.ApiService

class ProfileApi(
    val api: ApiService,
) {

}
