/*
 * Models one chat message as received, Serializable under Gson key names, with a secondary
 * constructor for building messages locally. Display code reads it through derived views: the
 * sender from specialType or the out flag, attachments from attachments or medias, text with an
 * attachment label as fallback, a read state, and a date picked by API version. Equality and
 * hashing span every field, specialType included.
 */
package app.message

import app.ui.requestcards.dateFromSeconds
import attachment.AttachmentResponse
import com.google.gson.annotations.SerializedName
import java.io.Serializable
import java.text.SimpleDateFormat

/**
 * Fields declared in the body start at their defaults; only the secondary constructor sets attachments.
 */
class MessageResponse(
    @SerializedName("id"         ) private val id          : Int,
    @SerializedName("userId"     ) private val userId      : Int,
    @SerializedName("text"       ) private val text        : String,
    @SerializedName("read"       ) private val read        : Boolean,
    val specialType: MessageSender? = null

) : Serializable {
    /** MessageResponse under the older names the design system's offer form (app.icons.OfferForm) uses: an input message is the other user's. */
    constructor(id: Int, companionId: Int, text: String, attachments: List<AttachmentResponse>?, isInput: Boolean) :
        this(id, companionId, text, false, if (isInput) MessageSender.USER else null) {
        // Runs after the primary constructor, whose initializers have already set attachments to
        // null, so this assignment is the value that stays.
        this.attachments = attachments
    }

    /**
     * Mutable because the secondary constructor assigns it after construction.
     */
    @SerializedName("attachments") private var attachments : List<AttachmentResponse>? = null
    @SerializedName("medias"     ) private val medias      : List<AttachmentResponse>? = null
    /**
     * Read by formatDate for API version 1; createdAt serves version 2.
     */
    @SerializedName("timestamp"  ) private val timestamp   : Long                      =    0
    /**
     * Defaults to true, so with no specialType the sender resolves to YOURS unless the data sets
     * out to false.
     */
    @SerializedName("out"        ) private val out         : Boolean                   = true
    @SerializedName("edit"       ) private val edit        : Boolean                   = false
    @SerializedName("charge"     ) private val charge      : ChargeInfo?               = null
    @SerializedName("expired"    ) private val expired     : Boolean                   = false
    @SerializedName("createdAt"  ) private val createdAt   : Long                      =    0

    fun getAttachments(): List<AttachmentResponse>? {
        // Only a null attachments list falls back to medias; an empty but non-null list is
        // returned as is and hides medias.
        return attachments ?: medias
    }

    fun getCharge(): ChargeInfo? {
        return charge
    }

    fun getId(): Int {
        return id
    }

    val displayText: String? get() {
        return when {
            text.isNotBlank() -> text
            // Checks attachments only, not medias, so blank text with files that arrive only under
            // medias gives null.
            attachments?.isNotEmpty() == true -> "Attachment"
            else -> null
        }
    }

    fun getReadState(): ReadState {
        return if (read) ReadState.READED else ReadState.SENDED
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MessageResponse) return false

        if (id != other.id) return false
        if (userId != other.userId) return false
        if (text != other.text) return false
        if (attachments != other.attachments) return false
        if (medias != other.medias) return false
        if (timestamp != other.timestamp) return false
        if (out != other.out) return false
        if (read != other.read) return false
        if (edit != other.edit) return false
        if (charge != other.charge) return false
        if (expired != other.expired) return false
        if (createdAt != other.createdAt) return false
        // specialType is compared as well, so a message built with isInput true differs from an
        // otherwise identical one built with isInput false.
        return specialType == other.specialType
    }

    override fun hashCode(): Int {
        var result = id
        result = 31 * result + userId
        result = 31 * result + text.hashCode()
        result = 31 * result + (attachments?.hashCode() ?: 0)
        result = 31 * result + (medias?.hashCode() ?: 0)
        result = 31 * result + timestamp.hashCode()
        result = 31 * result + (if (out) 1 else 0)
        result = 31 * result + (if (read) 1 else 0)
        result = 31 * result + (if (edit) 1 else 0)
        result = 31 * result + (charge?.hashCode() ?: 0)
        result = 31 * result + (if (expired) 1 else 0)
        result = 31 * result + createdAt.hashCode()
        result = 31 * result + (specialType?.hashCode() ?: 0)
        return result
    }

    /**
     * specialType wins when set; a message built with isInput true is USER whatever out says,
     * while one built with isInput false falls through to out, which is YOURS by default.
     */
    val sender: MessageSender
        get() = specialType ?: if (out) MessageSender.YOURS else MessageSender.USER


    val isOut: Boolean get() {
        return out
    }

    fun getText(): String {
        return text
    }

    fun getTimestamp(): Long {
        return timestamp
    }


    /**
     * Version 1 formats timestamp and version 2 formats createdAt, each through dateFromSeconds;
     * any other version throws NoWhenBranchMatchedException.
     */
    fun formatDate(apiVersion: Int, dateTimeFormatter: SimpleDateFormat): String {
        return when (apiVersion) {
            1 -> dateTimeFormatter.format(dateFromSeconds(timestamp))
            2 -> dateTimeFormatter.format(dateFromSeconds(createdAt))
            else -> throw NoWhenBranchMatchedException()
        }
    }

    override fun toString(): String {
        return "MessageResponse(" +
                "id=$id, " +
                "userId=$userId, " +
                "text=$text, " +
                "attachments=$attachments, " +
                "medias=$medias, " +
                "timestamp=$timestamp, " +
                "out=$out, " +
                "read=$read, " +
                "edit=$edit, " +
                "charge=$charge, " +
                "expired=$expired, " +
                "createdAt=$createdAt, " +
                "specialType=$specialType)"
    }
}
