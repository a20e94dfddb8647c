package app.repository

import app.model.response.DataResponse
import config.ConfigResponse

/** Unwraps a response whose data is a one-item list to that item. */
object UnwrapListMapper : Function1<DataResponse<List<ConfigResponse>>, ConfigResponse?> {
    override fun invoke(p1: DataResponse<List<ConfigResponse>>) = p1.data?.firstOrNull()
}
