package gamification

import json.JsonName

/**
 * Only title is public; the other fields stay private here.
 */
data class GamificationLevelHolderAbilityResponse(
    @JsonName("available") private val available: Boolean = true,
    @JsonName("description") private val description: String = "",
    @JsonName("footer") private val footer: String = "",
    @JsonName("title") val title: String = "title",
)
