package com.quasavik.androidapp.api.model.pagination

import json.JsonName

/** One page of a v3 paged list: its items. */
data class PaginationItemsV3Response<T>(
    @JsonName("items") val items: List<T>?,
)
