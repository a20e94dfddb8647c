/*
 * Gson model of one gamification level: its title, number and availability, a list of abilities
 * and an optional price. Outside code reads the abilities only as titles.
 */
package gamification

import com.google.gson.annotations.SerializedName

data class GamificationLevelHolderResponse(
    @SerializedName("abilities") private val abilities: List<GamificationLevelHolderAbilityResponse>,
    @SerializedName("available") private val available: Boolean = false,
    @SerializedName("title") val title: String = "TITLe",
    @SerializedName("level") val level: Int = 1,
    @SerializedName("price") private val price: GamificationPriceResponse?,
) {
    /** The design-system screen's form: [levels] are the abilities, [nextLevelPrice] the price. */
    constructor(levels: List<GamificationAbilityResponse>, nextLevelPrice: GamificationPriceResponse?) :
        this(abilities = levels, price = nextLevelPrice)

    /**
     * Builds a new ArrayList on every read, copying each ability's title in list order. An empty
     * abilities list gives an empty list.
     */
    val abilityTitles: ArrayList<String> get() = abilities.mapTo(ArrayList(), GamificationLevelHolderAbilityResponse::title)
}
