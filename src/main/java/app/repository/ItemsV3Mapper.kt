/*
 * Function object returning the items of a v3 pagination response, usable with map.
 */
package app.repository

import com.quasavik.androidapp.api.model.pagination.PaginationItemsV3Response

object ItemsV3Mapper : Function1<PaginationItemsV3Response<*>, Any?> {
    override fun invoke(p1: PaginationItemsV3Response<*>) = p1.items
}
