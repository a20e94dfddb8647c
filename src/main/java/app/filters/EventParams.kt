package app.filters

import app.category.CategoryWithSubCategory
import app.model.CountryResponse

/** The filters a Discover list opens with: categories, countries, the section ("see all") it is limited to. */
data class EventParams(
    val categories: List<CategoryWithSubCategory> = emptyList(),
    val countries: List<CountryResponse> = emptyList(),
    val categoryId: Int? = null,
)
