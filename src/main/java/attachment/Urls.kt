package attachment

import androidx.activity.p_2
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Набор URL адресов медиа в разных размерах.
 */
data class Urls(
    // Адрес миниатюры
    @SerializedName("thumb")
    val thumb: String?,
    // Адрес оригинала
    @SerializedName("original")
    val original: String?,
    // Адрес уменьшенного размера
    @SerializedName("small")
    val small: String?,
    // Адрес видеопотока
    @SerializedName("videoStream")
    val videoStream: String?
) : Serializable {
    // Миниатюра, иначе оригинал.
    fun getPreviewUrl(): String? {
        // Blank strings count as absent; small is never used here.
        return when {
            !thumb.isNullOrBlank() -> thumb
            !original.isNullOrBlank() -> original
            else -> null
        }
    }

    /**
     * Same order as getFullUrl, but returns an empty string rather than null when all three are
     * blank.
     */
    /** The url an image is shown from (the answer's image on the request card). */
    fun imageUrl(): String = getBestUrl()

    fun getBestUrl(): String {
        p_2.j0("getNotNullData:original:$original ,thumb:$thumb")
        return when {
            !original.isNullOrBlank() -> original
            !thumb.isNullOrBlank() -> thumb
            !small.isNullOrBlank() -> small
            else -> ""
        }
    }
    /**
     * Оригинал, иначе миниатюра, иначе уменьшенный размер.
     */
    fun getFullUrl(): String? {
        return when {
            !original.isNullOrBlank() -> original
            !thumb.isNullOrBlank() -> thumb
            !small.isNullOrBlank() -> small
            else -> null
        }
    }

    /** The image to show full screen, as the card actions and AttachmentsKt read it: getFullUrl. */
    val url: String? get() = getFullUrl()

    /**
     * Уменьшенный размер, иначе миниатюра, иначе оригинал.
     */
    fun getSmallUrl(): String? {
        return when {
            !small.isNullOrBlank() -> small
            !thumb.isNullOrBlank() -> thumb
            !original.isNullOrBlank() -> original
            else -> null
        }
    }

    /**
     * Миниатюра, иначе оригинал, иначе уменьшенный размер.
     */
    val displayUrl: String? get() {
        // Same order as getPreviewUrl, with small as a last fallback.
        return when {
            !thumb.isNullOrBlank() -> thumb
            !original.isNullOrBlank() -> this.original
            !small.isNullOrBlank() -> this.small
            else -> null
        }
    }

    /**
     * Falls back to original only; thumb and small are ignored. Returns an empty string, not null,
     * when both are blank.
     */
    fun getVideoUrl(): String? {
        return when {
            !videoStream.isNullOrBlank() -> videoStream
            !original.isNullOrBlank() -> original
            else -> ""
        }
    }
}
