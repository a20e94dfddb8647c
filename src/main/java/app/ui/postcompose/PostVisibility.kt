package app.ui.postcompose

import app.banners.BannersResponse

/** Who may see a post: everyone, every member, or only the members of the chosen tiers. */
sealed class PostVisibility {
    object PublicVisibility : PostVisibility()
    object AllMembers : PostVisibility()
    data class SpecificTiers(val selectedTiers: List<BannersResponse>) : PostVisibility()
}
