package com.quasavik.androidapp.ui.viewModels

import com.google.gson.annotations.SerializedName

/** The body of a membership buy: the tier's title, description, price, tags, views and requesters. */
data class TierRequest(
    @SerializedName("title") val title: String,
    @SerializedName("description") val description: String,
    @SerializedName("price") val price: Int?,
    @SerializedName("tags") val tags: List<String>?,
    @SerializedName("views") val views: Int?,
    @SerializedName("requesters") val requesters: List<Int>?,
)

fun createTierRequest(
    title: String,
    description: String,
    price: Int?,
    tags: ArrayList<String>?,
    views: Int?,
    requesters: List<Int>?,
) = TierRequest(title, description, price, tags, views, requesters)
