package search

import androidx.compose.runtime.mutableStateOf
import app.category.CategoryWithSubCategory
import app.model.CountryResponse

/** The Discover search filters: picked on the filters screen, sent with each user search. */
class SearchFilters {
    val categories = mutableStateOf<List<CategoryWithSubCategory>>(emptyList())
    val countries = mutableStateOf<List<CountryResponse>>(emptyList())
    /** [countries] under the name the country picker binds to. */
    val selectedCountries get() = countries
    val responseRateMin = mutableStateOf<Int?>(null)
    val responseRateMax = mutableStateOf<Int?>(null)
    /** Request types (CommunicationType ordinals 0 to 3) the creator must offer. */
    val requestTypeZero = mutableStateOf(false)
    val requestTypeOne = mutableStateOf(false)
    val requestTypeTwo = mutableStateOf(false)
    val requestTypeThree = mutableStateOf(false)
    /** Contact cost range. */
    val garmeBexMin = mutableStateOf<Int?>(null)
    val garmeBexMax = mutableStateOf<Int?>(null)
    val onlyVerified = mutableStateOf(false)
    val followingOnly = mutableStateOf(false)
    val activeOnly = mutableStateOf<Boolean?>(null)
    val sortMode = mutableStateOf<Int?>(null)
    /** The Discover section ("see all") the search is limited to. */
    val categoryId = mutableStateOf<Int?>(null)

    /** True while no filter is set. */
    fun isEmpty(): Boolean = categories.value.isEmpty() && countries.value.isEmpty() &&
        responseRateMin.value == null && responseRateMax.value == null &&
        !requestTypeZero.value && !requestTypeOne.value && !requestTypeTwo.value && !requestTypeThree.value &&
        garmeBexMin.value == null && garmeBexMax.value == null && !onlyVerified.value && !followingOnly.value &&
        activeOnly.value == null && sortMode.value == null && categoryId.value == null
}
