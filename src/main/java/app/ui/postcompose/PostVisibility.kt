package app.ui.postcompose

import app.banners.BannersResponse
import com.quasavik.androidapp.R

/** Who may see a post: everyone, every member, or only the members of the chosen tiers. */
sealed class PostVisibility(val labelRes: Int) {
    object PublicVisibility : PostVisibility(R.string.post_visibility_public)
    object AllMembers : PostVisibility(R.string.post_visibility_all_members)
    data class SpecificTiers(val selectedTiers: List<BannersResponse>) : PostVisibility(R.string.post_visibility_specific_tiers)
}
