/*
 * Maps a category with subcategories to text using its toString result.
 */
package app.discover

import app.category.CategoryWithSubCategory

object ItemToStringMapper : Function1<CategoryWithSubCategory, String> {
    override fun invoke(item: CategoryWithSubCategory) = item.toString()
}
