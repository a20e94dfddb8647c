package com.quasavik.androidapp.ui.viewModels

import json.JsonName

/** The body of a membership buy: the tier's title, description, price, tags, views and requesters. */
data class TierRequest(
    @JsonName("title") val title: String,
    @JsonName("description") val description: String,
    @JsonName("price") val price: Int?,
    @JsonName("tags") val tags: List<String>?,
    @JsonName("views") val views: Int?,
    @JsonName("requesters") val requesters: List<Int>?,
)

fun createTierRequest(
    title: String,
    description: String,
    price: Int?,
    tags: ArrayList<String>?,
    views: Int?,
    requesters: List<Int>?,
) = TierRequest(title, description, price, tags, views, requesters)
