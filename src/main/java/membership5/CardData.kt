package membership5

import api.model.UserProfile
import app.communication.CommunicationType
import app.model.banners.BannerMedia
import app.banners.BannersResponse
import app.model.media.MediaType
import app.model.response.PriceResponse
import attachment.AttachmentResponse
import requestcard.StatsResponse
import ui.counter.Countable

/**
 * Card fields shared by posts and requests; CardVisibility.Resolver reads owner, attachment and
 * isSubscribeRequired.
 */
interface CardData : Countable {
    val author: CommunicationType
    val category: String
    val kind: CardKind
    val media: MediaType
    /**
     * With an attachment present, this picks NeedSubscribe (true) or Visible (false) for
     * non-owners.
     */
    val isSubscribeRequired: Boolean
    val text: String?
    val price: AttachmentResponse?
    val prices: List<AttachmentResponse?>?
    val tags: List<String?>?
    val timestamp: Long?
    val status: StatsResponse?
    val owner: UserProfile
    val reward: BannersResponse?
    val userId: Int?
    val unlockInfo: PriceResponse?
    val sender: UserProfile?
    val attachment: BannerMedia?
    val categoryId: Int?
    val count2: Int?
}
