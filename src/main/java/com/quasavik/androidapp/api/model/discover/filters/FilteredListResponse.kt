package com.quasavik.androidapp.api.model.discover.filters

import app.user.UserResponse
import com.quasavik.androidapp.api.model.pagination.PaginationItemsResponse

/** One page of users found by the Discover filters. */
typealias FilteredListResponse = PaginationItemsResponse<UserResponse>
