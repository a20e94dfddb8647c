package app.mappers

import app.category.Category
import app.category.CategoryWithSubCategory

/** A category as the Discover filters hold it (the categories chooser's type, which the filters are set from). */
fun Category.toFilterCategory(): CategoryWithSubCategory = CategoryWithSubCategory(categoryId, categoryName)
