/*
 * Gson-read card model that adapts one media response to the CardData and Countable views. Most
 * getters delegate to the nested request (a MediaResponse), the chat or the first tier. Whether a
 * chat is present decides the communication type, and isSelfPost decides the card kind.
 * getUnlockInfo builds its price from both of those, so changing either changes pricing. Several
 * getters throw when request is null rather than returning null.
 */
package app.media2

import com.google.gson.annotations.SerializedName
import androidx.activity.p_2
import app.chat.ChatResponse
import connections.TransactionDirection
import app.communication.CommunicationType
import app.model.media.MediaInfo
import app.model.media.MediaResponse
import app.model.response.PriceResponse
import app.user.UserResponse
import attachment.AttachmentResponse
import api.model.UserProfile
import app.banners.BannersResponse
import tier.BannerTier
import membership5.CardData
import membership5.CardKind
import requestcard.StatsResponse
import ui.counter.Countable
import java.io.Serializable

/**
 * Card view of a media response; each field is read under the JSON name given in its SerializedName
 * annotation.
 */
data class MediaResponseItem
(
    @SerializedName("id") private val id: Int,
    @SerializedName("isHidden") val isHidden: Boolean?,
    @SerializedName("creator") val creator: UserResponse,
    @SerializedName("expert") val expert: UserResponse,
    @SerializedName("chat") private val chat: ChatResponse?,
    @SerializedName("request") val request: MediaResponse?,
    @SerializedName("likes") private val likes: Long,
    @SerializedName("isMeLike") private val isMeLike: Boolean,
    @SerializedName("comments") private val comments: Long,
    @SerializedName("isSelfPost") private val isSelfPost: Boolean,
    @SerializedName("topContentAbsolutePlace") private val topContentAbsolutePlace: Int,
    @SerializedName("topContentDailyPlace") private val topContentDailyPlace: Int,
    @SerializedName("nftTokenId") private val nftTokenId: Int?,
    @SerializedName("contentTruncated") private val contentTruncated: Boolean?,
    @SerializedName("tiers") private val tiers: List<BannerTier>?
) : Serializable, CardData, Countable
{
    // count reports this item's id, not a tally; the same id also backs getUserId and requestId.
    override val count: Int get() {
        return id
    }

    // Null when there is no request, or when the request has no publish response id.
    override fun getCount2(): Int? {
        return request?.getPublishResponseId()
    }

    // A chat card charges per message: chat.pricePerMessage as a Float in USD, so a price of 2
    // gives PriceResponse(2.0, "USD"). With no chat price it falls back to
    // CommunicationType.Chat.defaultPrice. Any other card that is not a self post takes the
    // request charge's amount and currency.
    override fun getUnlockInfo(): PriceResponse? {
        val author = getAuthor()
        if (author == CommunicationType.Chat) {
            return PriceResponse(
                chat?.pricePerMessage?.toFloat() ?: CommunicationType.Chat.defaultPrice,
                "USD"
            )
        }

        p_2.j0("request?.charge:" + request + request?.getCharge())
        // Self posts fall through to null. Every other kind must have a request with a charge, or
        // an Exception is thrown.
        if (getKind() != CardKind.SelfPost) {
            val price = request?.getCharge()?.let {
                PriceResponse(
                    it.getAmountValue(),
                    it.getCurrency()
                )
            } ?: throw Exception("значит не request")
            return price
        }

        return null
    }

    override fun getUserId(): Int {
        return id
    }

    // Only the first tier counts; a null or empty tiers list yields null.
    override fun getReward(): BannersResponse? {
        return tiers?.firstOrNull()?.getBanners()
    }

    override fun getStatus(): StatsResponse? {
        return null
    }

    override fun getAttachment(): BannerTier? {
        return tiers?.firstOrNull()
    }

    override fun getTags(): List<String>? {
        return null
    }

    override fun getSender(): UserProfile? {
        return creator
    }

    override fun getPrice(): AttachmentResponse? {
        return request?.getMedia()
    }

    // Unlike getPrice, which returns null, this and getMedia and getCategory throw an Exception
    // when request is null, so callers must only use them on request-backed cards.
    override fun getPrices(): List<AttachmentResponse>? {
        return request?.getReferences() ?: throw Exception("значит не request")
    }

    // An empty string stands in for a missing request or completion comment.
    override fun getText(): String {
        return request?.getCompletionComment() ?: ""
    }

    override fun getMedia(): MediaInfo.Status? {
        return request?.getInfo()?.getMediaKind() ?: throw Exception("значит не request")
    }

    override fun getOwner(): UserProfile? {
        return expert
    }

    override fun getCategoryId(): Int? {
        return nftTokenId
    }

    override fun getCategory(): String? {
        return request?.getMessage() ?: throw Exception("значит не request")
    }

    override fun getTimestamp(): Long? {
        return request?.getInfo()?.getMediaTime()
    }

    // A missing contentTruncated flag is read as not requiring a subscription.
    override fun getIsSubscribeRequired(): Boolean {
        return contentTruncated ?: false
    }

    // The chat wins: when both chat and request are present, Chat is returned. When neither is
    // present, the result is null.
    override fun getAuthor(): CommunicationType? {
        return if (chat != null) CommunicationType.Chat else request?.getResponseEnum()
    }

    /** The request's type as the request screen reads it: the chat, or the request's response type. */
    override fun getCommunicationType(): CommunicationType? = getAuthor()

    /** OUTGOING when this user sent the request (its info says so), else INCOMING (the request card, the request screen). */
    fun transactionDirection(): TransactionDirection =
        if (request?.getInfo()?.isOutgoing == true) TransactionDirection.OUTGOING else TransactionDirection.INCOMING

    /** The request screen's names for its sides: the fan who asked (buyer, user) and the creator asked (seller, queue). */
    val buyer: UserResponse get() = creator
    val user: UserResponse get() = creator
    val seller: UserResponse get() = expert
    val queue: UserResponse get() = expert
    val order: app.model.request.RequestOrder? get() = request?.order
    // Falls back to Awaiting when there is no request or no order.
    val status: app.model.request.RequestOrder.Status get() = order?.status ?: app.model.request.RequestOrder.Status.Awaiting
    val price: app.message.ChargeInfo? get() = request?.getCharge()
    val requestId: Int get() = id
    val response: MediaResponse? get() = request
    /** The request's type; a card with neither chat nor request counts as a text question (guess). */
    val requestType: CommunicationType get() = communicationType ?: CommunicationType.TextQuickQuestion

    // Decided only by the isSelfPost flag, regardless of whether chat or request data is present.
    override fun getKind(): CardKind {
        return if (isSelfPost) CardKind.SelfPost else CardKind.SimpleRequest
    }
}
