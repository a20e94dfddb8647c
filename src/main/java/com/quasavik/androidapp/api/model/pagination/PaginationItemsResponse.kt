package com.quasavik.androidapp.api.model.pagination

import json.JsonName
import paging.Page

/** One page of a paged list: its items, the total count, the server time of the page and the page size. */
data class PaginationItemsResponse<T>(
    @JsonName("items") override val items: List<T>,
    @JsonName("totalCount") val totalCount: Int,
    @JsonName("currentTimestamp") val currentTimestamp: Int,
    @JsonName("countOfItems") val countOfItems: Int,
) : Page<T> {
    override val itemCount: Int get() = totalCount
}
