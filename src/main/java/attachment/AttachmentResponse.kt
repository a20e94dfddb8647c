package attachment

import androidx.activity.p_2
import app.communication.CommunicationType
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Вложение в ответе сервера.
 */
data class AttachmentResponse(
    @SerializedName("id")
    val id: Int,
    @SerializedName("width")
    val width: Int?,
    @SerializedName("height")
    val height: Int?,
    @SerializedName("urls")
    val urls: Urls,
    @SerializedName("type")
    val type: String? = "",
) : Serializable {

    /** The file's [urls], as the profile's avatar upload reads them. */
    val file: Urls get() = urls

    /**
     * Возвращает соотношение сторон для указанной ширины устройства.
     * @param screenWidth Ширина экрана.
     * @return FixedDimensionRation с вычисленными размерами, либо null если width или height отсутствуют.
     */
    fun fitToScreenWidth(screenWidth: Int): FixedDimensionRation? {
        // A missing width or height gives null. Example: 200x100 on a 1080 screen gives ratio 0.5
        // and newHeight 540.
        val w = width ?: return null
        val h = height ?: return null
        p_2.j0("countDimensionRatio width:$w , height:$h , screenWidth:$screenWidth")
        val ratio = h.toDouble() / w.toDouble()
        val newHeight = ratio * screenWidth.toDouble()
        p_2.j0("countDimensionRatio newHeight:$newHeight")
        var aspectRation = FixedDimensionRation(screenWidth, newHeight.toInt())
        // A result shorter than the screen width is stored with the two sides swapped: 200x100 on
        // 1080 yields (540, 1080).
        if (newHeight < screenWidth) {
            aspectRation = FixedDimensionRation(newHeight.toInt(), screenWidth)
        }
        p_2.j0("countDimensionRatio aspectRation:$aspectRation")
        return aspectRation
    }

    fun getMediaType(): CommunicationType? {
        // Returns null when type is null or matches no CommunicationType value.
        return CommunicationType.values().find { it.value == type }
    }
}
