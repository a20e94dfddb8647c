package com.quasavik.androidapp.api.model.pagination

import com.google.gson.annotations.SerializedName
import paging.Page

/** One page of a paged list: its items, the total count, the server time of the page and the page size. */
data class PaginationItemsResponse<T>(
    @SerializedName("items") override val items: List<T>,
    @SerializedName("totalCount") val totalCount: Int,
    @SerializedName("currentTimestamp") val currentTimestamp: Int,
    @SerializedName("countOfItems") val countOfItems: Int,
) : Page<T> {
    override val itemCount: Int get() = totalCount
}
