package app.mappers

import app.category.Category

/** A category as the Discover filters hold it (the same Category type). */
fun Category.toFilterCategory(): Category = Category(categoryId, categoryName)
