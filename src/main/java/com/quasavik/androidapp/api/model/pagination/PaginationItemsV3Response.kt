package com.quasavik.androidapp.api.model.pagination

import com.google.gson.annotations.SerializedName

/** One page of a v3 paged list: its items. */
data class PaginationItemsV3Response<T>(
    @SerializedName("items") val items: List<T>?,
)
