/*
 * Holds one media request as Gson decodes it, and it can be passed between screens as a
 * Serializable. It carries the request's id, type code, message, target user, privacy, charge,
 * status info, references and linked service. Fields are private and are read through getters,
 * plus property aliases for callers that use other names, such as order, content and answer. Four
 * fields default to null and are set only when Gson reads them from JSON. equals, hashCode and
 * toString are written by hand over the same fifteen fields.
 */
package app.model.media

import com.google.gson.annotations.SerializedName
import app.communication.CommunicationResponseV3
import app.communication.CommunicationType
import app.message.ChargeInfo
import attachment.AttachmentResponse
import java.io.Serializable

/**
 * The primary constructor maps JSON keys onto private fields. The key id fills responseId, and the
 * key service fills customOffer.
 */
class MediaResponse(
    @SerializedName("id")
    private val responseId: Int,
    @SerializedName("responseType")
    private val responseType: String,
    @SerializedName("message")
    private val message: String,
    @SerializedName("targetId")
    private val targetId: Int,
    @SerializedName("isContentViolatesTerms")
    private val isContentViolatesTerms: Boolean?,
    @SerializedName("isPrivate")
    private val isPrivate: Boolean,
    @SerializedName("publishResponseId")
    private val publishResponseId: Int?,
    @SerializedName("charge")
    private val charge: ChargeInfo?,
    @SerializedName("info")
    private val info: MediaInfo,
    @SerializedName("references")
    private val references: List<AttachmentResponse>?,
    @SerializedName("service")
    private val customOffer: CommunicationResponseV3?
) : Serializable {
    /** MediaResponse under the older names the design system's offer form (app.icons.OfferForm) uses: a set messageId marks it published. */
    constructor(
        customId: Int, type: String, text: String, endDatetime: Long, response: AttachmentResponse?, isPrivate: Boolean, messageId: Int?,
        charge: ChargeInfo?, mediaState: MediaInfo, lastMessage: app.message.MessageResponse?, communicationResponseV3: CommunicationResponseV3?,
    ) : this(responseId = customId, responseType = type, message = text, targetId = 0, isContentViolatesTerms = null, isPrivate = isPrivate,
        publishResponseId = messageId, charge = charge, info = mediaState, references = null, customOffer = communicationResponseV3)

    /**
     * These four fields are not constructor parameters, so an object built in code keeps them
     * null. Gson still sets them from the keys media, rejectionReason, completionComment and
     * attachments.
     */
    @SerializedName("media")
    private val mediaData: AttachmentResponse? = null

    @SerializedName("rejectionReason")
    private val rejectionReason: String? = null

    @SerializedName("completionComment")
    private val completionComment: String? = null

    @SerializedName("attachments")
    private val attachments: List<AttachmentResponse>? = null

    /**
     * Prefers the first entry of attachments and falls back to mediaData, and an empty list also
     * falls back because firstOrNull returns null. Example: attachments [a, b] with media m gives
     * a, and an empty attachments list gives m.
     */
    fun getMedia(): AttachmentResponse? = attachments?.firstOrNull() ?: mediaData

    fun getCharge(): ChargeInfo? = charge

    fun getCompletionComment(): String? = completionComment

    fun getCustomOffer(): CommunicationResponseV3? = customOffer

    /** The user the request was sent to. */
    val userId: Int get() = targetId

    fun getResponseId(): Int = responseId

    /** The request's id and its answer's media, as My Connections reads them. */
    val id: Int get() = responseId
    val answer: AttachmentResponse? get() = getMedia()

    fun getInfo(): MediaInfo = info

    /** The request as an order (the request card and screen) and its answer's file as they read it. */
    val order: app.model.request.RequestOrder get() = app.model.request.RequestOrder(responseId, getResponseEnum(), info)
    val content: AttachmentResponse? get() = getMedia()
    val communicationCode: String get() = responseType

    /**
     * Finds the CommunicationType whose responseType string equals this object's raw type, and an
     * unknown string yields null. The search runs over all values on each call, and the first
     * match in declaration order wins.
     */
    fun getResponseEnum(): CommunicationType? = CommunicationType.values()
        .find {
            return@find it.responseType == responseType
        }

    /** getResponseEnum as the request screen reads it. */
    @get:JvmName("responseEnumValue")
    val responseEnum: CommunicationType? get() = getResponseEnum()

    fun getMessage(): String = message

    /**
     * Null when there is no charge, so callers must handle a missing amount.
     */
    val chargeAmount: Int? get() = charge?.amountInteger

    fun getPublishResponseId(): Int? = publishResponseId

    fun getReferences(): List<AttachmentResponse>? = references

    fun getResponseType(): String = responseType

    fun getTargetId(): Int = targetId

    fun isPrivate(): Boolean = isPrivate

    fun hasPublishResponseId(): Boolean = publishResponseId != null

    /**
     * Builds two lists of all fifteen fields in the same order and compares them with list
     * equality. That calls each element's equals and treats two nulls as equal. Any change to the
     * field set must be made here, in hashCode and in toString.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MediaResponse) return false
        return listOf(
            responseId,
            responseType,
            message,
            mediaData,
            targetId,
            isContentViolatesTerms,
            isPrivate,
            publishResponseId,
            charge,
            info,
            rejectionReason,
            completionComment,
            references,
            attachments,
            customOffer
        ) == listOf(
            other.responseId,
            other.responseType,
            other.message,
            other.mediaData,
            other.targetId,
            other.isContentViolatesTerms,
            other.isPrivate,
            other.publishResponseId,
            other.charge,
            other.info,
            other.rejectionReason,
            other.completionComment,
            other.references,
            other.attachments,
            other.customOffer
        )
    }

    /**
     * Folds the same fields in the same order as equals with the usual 31 multiplier, so equal
     * objects hash equally. Nulls count as 0 and isPrivate as 1 or 0. Example: with responseId 5
     * the first step gives 5, and the next gives 31 * 5 plus the hash of responseType.
     */
    override fun hashCode(): Int {
        var result = responseId.hashCode()
        result = 31 * result + responseType.hashCode()
        result = 31 * result + message.hashCode()
        result = 31 * result + (mediaData?.hashCode() ?: 0)
        result = 31 * result + targetId.hashCode()
        result = 31 * result + (isContentViolatesTerms?.hashCode() ?: 0)
        result = 31 * result + (if (isPrivate) 1 else 0)
        result = 31 * result + (publishResponseId?.hashCode() ?: 0)
        result = 31 * result + (charge?.hashCode() ?: 0)
        result = 31 * result + info.hashCode()
        result = 31 * result + (rejectionReason?.hashCode() ?: 0)
        result = 31 * result + (completionComment?.hashCode() ?: 0)
        result = 31 * result + (references?.hashCode() ?: 0)
        result = 31 * result + (attachments?.hashCode() ?: 0)
        result = 31 * result + (customOffer?.hashCode() ?: 0)
        return result
    }

    /**
     * Prints every stored field, with responseId labeled id. Derived values such as order or
     * responseEnum are left out.
     */
    override fun toString(): String {
        return "MediaResponse(id=$responseId, responseType=$responseType, message=$message, " +
                "mediaData=$mediaData, targetId=$targetId, isContentViolatesTerms=$isContentViolatesTerms, " +
                "isPrivate=$isPrivate, publishResponseId=$publishResponseId, charge=$charge, " +
                "info=$info, rejectionReason=$rejectionReason, completionComment=$completionComment, " +
                "references=$references, attachments=$attachments, customOffer=$customOffer)"
    }
}
