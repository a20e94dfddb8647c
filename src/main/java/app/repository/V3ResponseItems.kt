package app.repository

import app.banners.BannerListResponse
import com.quasavik.androidapp.api.model.pagination.PaginationItemsResponse
import net.v3.V3Response

// The payload names ProfileApiRepository's loaders read from the memberships endpoints' V3 responses.

val <T> V3Response<T>.banner: T? get() = data

@get:JvmName("listItems")
val <T> V3Response<List<T>>.items: List<T>? get() = data

@get:JvmName("pageItems")
val <T> V3Response<PaginationItemsResponse<T>>.items: List<T>? get() = data?.items

@get:JvmName("statItems")
val V3Response<BannerListResponse>.items: List<BannerListResponse> get() = listOfNotNull(data)
