/*
 * Maps one request card, a question with its answer, from a Gson-parsed JSON object onto the
 * CardData and Countable interfaces that card lists consume. Gson fills the private fields through
 * the @SerializedName keys. Every getter is a read-only projection of those fields, so nothing
 * changes after parsing. The nullable fields take keys the JSON may omit, and the getters that
 * read them return null or false instead of failing. getStatus folds the counts, visibility and
 * like flag into a StatsResponse, the same type RequestCardStatsState.applyStats copies into UI
 * state.
 */
package requestcard

import com.google.gson.annotations.SerializedName
import app.communication.CommunicationType
import app.model.media.MediaInfo
import app.model.response.PriceResponse
import attachment.AttachmentResponse
import api.model.UserProfile
import app.membership.MembershipUser
import tier.BannerTier
import app.banners.BannersResponse
import java.io.Serializable
import membership5.CardData
import membership5.CardKind
import stats.CountsResponse
import stats.VisibilityStatsResponse
import ui.counter.Countable

/**
 * JSON keys and property names differ in places: "creator" fills questionCreator, "expert" fills
 * answerCreator, and the singular "questionAttachment" and "answerAttachment" keys fill the two
 * attachment lists.
 */
class RequestCardResponse(
    @SerializedName("id") private val id: Int,
    @SerializedName("isSelfPost") private val isSelfPost: Boolean,
    @SerializedName("type") private val type: String,
    @SerializedName("cost") private val cost: PriceResponse,
    @SerializedName("publishedAt") private val publishedAt: Long,
    @SerializedName("question") private val question: String,
    @SerializedName("questionAttachment") private val questionAttachments: List<AttachmentResponse>,
    @SerializedName("answer") private val answer: String,
    @SerializedName("answerAttachment") private val answerAttachments: List<AttachmentResponse>,
    @SerializedName("creator") private val questionCreator: MembershipUser,
    @SerializedName("expert") private val answerCreator: MembershipUser,
    @SerializedName("nftTokenId") private val nftTokenId: Int?,
    @SerializedName("contentTruncated") private val contentTruncated: Boolean?,
    @SerializedName("tiers") private val tiers: List<BannerTier>?,
    @SerializedName("counts") private val counts: CountsResponse?,
    @SerializedName("visibility") private val visibility: VisibilityStatsResponse?,
    @SerializedName("isLike") private val isLike: Boolean?,
    @SerializedName("topLikers") private val topLikers: List<MembershipUser>?,
) : Serializable, CardData, Countable {

    /**
     * isSelfPost alone picks the kind: true gives SelfPost and false gives SimpleRequest, whatever
     * the type string holds.
     */
    override fun getKind(): CardKind {
        return if (isSelfPost) CardKind.SelfPost else CardKind.SimpleRequest
    }

    override fun getOwner(): UserProfile = questionCreator

    override fun getSender(): UserProfile = answerCreator

    override fun getUserId(): Int = id

    override fun getCategoryId(): Int? = nftTokenId

    override fun getPrices(): List<AttachmentResponse>? = questionAttachments

    override fun getCategory(): String? = question

    override fun getText(): String? = answer

    /**
     * getOrNull(0) yields the first answer attachment, or null for an empty list rather than
     * throwing.
     */
    override fun getPrice(): AttachmentResponse? = answerAttachments?.getOrNull(0)

    /**
     * A null topLikers list gives null, and a liker whose user name is null becomes an empty
     * string, so the tags keep one entry per liker in the same order.
     */
    override fun getTags(): List<String>? = topLikers?.map { it.getUserName() ?: "" }

    /**
     * count and getCount2 both expose id, so they always agree.
     */
    override val count: Int get() = id

    override fun getCount2(): Int = id

    override fun getMedia(): MediaInfo.Status = MediaInfo.Status.Completed

    override fun getTimestamp(): Long = publishedAt

    override fun getAuthor(): CommunicationType {
        // A type string that CommunicationType.fromValue does not map to a value throws a plain
        // Exception, so a card with an unknown type fails here on each call rather than at parse
        // time.
        return CommunicationType.fromValue(type) ?: throw Exception("такого еще нету")
    }

    /**
     * Only the first tier is read, and a null or empty tiers list yields null, as it does for
     * getAttachment below.
     */
    override fun getReward(): BannersResponse? = tiers?.firstOrNull()?.getBanners()

    override fun getUnlockInfo(): PriceResponse = cost

    override fun getAttachment(): BannerTier? = tiers?.firstOrNull()

    /**
     * A missing contentTruncated key counts as not requiring a subscription.
     */
    override fun getIsSubscribeRequired(): Boolean = contentTruncated ?: false


    // Null as soon as any of the counts or visibility flags is missing.
    override fun getStatus(): StatsResponse? {
        // Each "?: return null" leaves the whole method before the constructor runs. For example,
        // if counts and visibility are present but isLike is absent, the result is null, not a
        // stats object with a default flag.
        return StatsResponse(
            likeCount = counts?.likes ?: return null,
            commentCount = counts?.comments ?: return null,
            isPrivate = visibility?.isPrivate ?: return null,
            isHidden = visibility?.isHidden ?: return null,
            isMeLikes = isLike ?: return null
        )
    }

    /**
     * Two cards are equal only when all eighteen fields match. List fields use list equality, so
     * order and each element's own equals decide the result.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is RequestCardResponse) return false

        if (id != other.id) return false
        if (isSelfPost != other.isSelfPost) return false
        if (type != other.type) return false
        if (cost != other.cost) return false
        if (publishedAt != other.publishedAt) return false
        if (question != other.question) return false
        if (questionAttachments != other.questionAttachments) return false
        if (answer != other.answer) return false
        if (answerAttachments != other.answerAttachments) return false
        if (questionCreator != other.questionCreator) return false
        if (answerCreator != other.answerCreator) return false
        if (nftTokenId != other.nftTokenId) return false
        if (contentTruncated != other.contentTruncated) return false
        if (tiers != other.tiers) return false
        if (counts != other.counts) return false
        if (visibility != other.visibility) return false
        if (isLike != other.isLike) return false
        if (topLikers != other.topLikers) return false

        return true
    }

    /**
     * Folds the same eighteen fields that equals compares, multiplying by 31 at each step, with
     * isSelfPost as 1 or 0 and a null field as 0, so equal cards hash alike.
     */
    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + (if (isSelfPost) 1 else 0)
        result = 31 * result + type.hashCode()
        result = 31 * result + cost.hashCode()
        result = 31 * result + publishedAt.hashCode()
        result = 31 * result + question.hashCode()
        result = 31 * result + questionAttachments.hashCode()
        result = 31 * result + (answer?.hashCode() ?: 0)
        result = 31 * result + (answerAttachments?.hashCode() ?: 0)
        result = 31 * result + questionCreator.hashCode()
        result = 31 * result + (answerCreator?.hashCode() ?: 0)
        result = 31 * result + (nftTokenId?.hashCode() ?: 0)
        result = 31 * result + (contentTruncated?.hashCode() ?: 0)
        result = 31 * result + (tiers?.hashCode() ?: 0)
        result = 31 * result + (counts?.hashCode() ?: 0)
        result = 31 * result + (visibility?.hashCode() ?: 0)
        result = 31 * result + (isLike?.hashCode() ?: 0)
        result = 31 * result + (topLikers?.hashCode() ?: 0)
        return result
    }

    /**
     * The label and several keys differ from the property names (RequestCardResponseV3,
     * questionText, answerText, visibilityStats, isMeLike, likesAvatars), which matters when
     * searching logs.
     */
    override fun toString(): String {
        return "RequestCardResponseV3(" +
            "id=$id, " +
            "isSelfPost=$isSelfPost, " +
            "type=$type, " +
            "cost=$cost, " +
            "publishedAt=$publishedAt, " +
            "questionText=$question, " +
            "questionAttachments=$questionAttachments, " +
            "answerText=$answer, " +
            "answerAttachments=$answerAttachments, " +
            "questionCreator=$questionCreator, " +
            "answerCreator=$answerCreator, " +
            "nftTokenId=$nftTokenId, " +
            "contentTruncated=$contentTruncated, " +
            "tiers=$tiers, " +
            "counts=$counts, " +
            "visibilityStats=$visibility, " +
            "isMeLike=$isLike, " +
            "likesAvatars=$topLikers" +
            ")"
    }
}
