package stubs

import okhttp3.HttpUrl

/**
 * The stand-in backend's Discover state: categories, countries, creators (with categories, country,
 * contact prices, rating) and the sections ("sets") Discover lists, each a category of creators.
 */
class DiscoverCatalog {
    class Creator(
        val id: Int, val firstName: String, val lastName: String, val nickname: String, val categoryIds: List<Int>,
        val countryId: Int?, val prices: Map<String, Float>, var followers: Int = 0, var rating: Int = 0,
        val responseRate: Int = 100, val verified: Boolean = false,
    )

    class Section(val id: Int, val title: String, val primary: Boolean, val categoryId: Int)

    val categories = linkedMapOf<Int, String>()
    val countries = linkedMapOf<Int, String>()
    /** Each country's international dialling code (the phone screen puts it before the typed number), by country id. */
    val phoneCodes = mutableMapOf<Int, Int>()
    val creators = mutableListOf<Creator>()
    val sections = mutableListOf<Section>()
    /** The signed-up accounts, as users without categories or prices; the user search finds them too (set by StubBackend). */
    var accounts: () -> List<Creator> = { emptyList() }

    /** The answer body of a Discover endpoint, or null when the route is not one of them. */
    fun answer(method: String, route: String, url: HttpUrl): Any? = when ("$method $route") {
        "GET discover" -> mapOf(
            "items" to sections.map { mapOf("id" to it.id, "title" to it.title, "primary" to it.primary, "color" to "#FFFFFF", "imagePreview" to "") },
            "categories" to categories.map { (id, name) -> mapOf("id" to id, "name" to name) },
        )
        "GET categories" -> categories.map { (id, name) -> mapOf("id" to id, "name" to name, "subcategories" to emptyList<Any>()) }
        "GET countries" -> countries.keys.map(::country)
        "GET users/specially-for-you" -> page(creators.sortedByDescending { it.rating }, url)
        "GET users/search" -> page(search(url), url)
        else -> null
    }

    /** A country as the app's CountryResponse reads it. */
    fun country(id: Int) = mapOf("id" to id, "name" to countries[id], "sortname" to countries[id]?.take(2)?.uppercase(), "phonecode" to phoneCodes[id])

    private fun search(url: HttpUrl): List<Creator> {
        fun ints(name: String) = url.queryParameterValues(name).mapNotNull { it?.toIntOrNull() }
        fun int(name: String) = url.queryParameter(name)?.toIntOrNull()
        val categoryIds = ints("categoryIds[]") + listOfNotNull(int("setId")?.let { id -> sections.find { it.id == id }?.categoryId })
        val countryIds = ints("countryIds[]")
        val types = ints("requestTypes[]").map { listOf("chat", "image", "video", "text")[it] }
        val text = url.queryParameter("search")?.lowercase()
        return (creators + accounts()).filter { c ->
            categoryIds.all { it in c.categoryIds } && (countryIds.isEmpty() || c.countryId in countryIds) &&
                types.all { it in c.prices } && (int("verifiedOnly") != 1 || c.verified) &&
                (int("responseRateMin") ?: 0) <= c.responseRate && c.responseRate <= (int("responseRateMax") ?: 100) &&
                c.prices.values.all { p -> p >= (int("contactCostMin") ?: 0) && p <= (int("contactCostMax") ?: Int.MAX_VALUE) } &&
                (text == null || listOf(c.firstName, c.lastName, c.nickname).any { text in it.lowercase() })
        }
    }

    /** One page (page from 1, countOfItems long) of creators in the app's UserResponse form. */
    private fun page(list: List<Creator>, url: HttpUrl): Map<String, Any> {
        val size = url.queryParameter("countOfItems")?.toIntOrNull() ?: 20
        val page = url.queryParameter("page")?.toIntOrNull() ?: 1
        return mapOf(
            "items" to list.drop((page - 1) * size).take(size).map(::user), "totalCount" to list.size,
            "currentTimestamp" to (System.currentTimeMillis() / 1000).toInt(), "countOfItems" to size,
        )
    }

    private fun user(c: Creator) = mapOf(
        "userInfo" to mapOf("userId" to c.id, "firstName" to c.firstName, "lastName" to c.lastName, "nickname" to c.nickname,
            "country" to c.countryId?.let(::country)),
        "categories" to c.categoryIds.map { mapOf("id" to it, "name" to categories[it]) },
        "communications" to c.prices.map { (type, price) -> mapOf("name" to type, "price" to mapOf("amount" to price, "currency" to "USD"), "isEnable" to true) },
        "stats" to mapOf("followers" to c.followers, "following" to 0, "rating" to c.rating.toString(), "responses" to 0),
        "verify" to c.verified, "tokenBalance" to 0.0, "avatars" to emptyList<Any>(), "isCreator" to true,
    )
}
