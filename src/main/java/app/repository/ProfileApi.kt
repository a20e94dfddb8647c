package app.repository

import app.api.ApiService

class ProfileApi(
    private val api: ApiService,
) {

}
