package tips

import app.anchor.AnchorPosition
import com.quasavik.androidapp.R

/**
 * Each tip is a singleton. tipKey is what gets saved, so renaming a key makes that tip show again.
 * Chains link through nextTip, and stepNumber counts from 1.
 */
sealed class Tip(
    val iconRes: Int? = null,
    val titleRes: Int? = null,
    val subtitleRes: Int? = null,
    val buttonTextRes: Int = R.string.got_it_2,
    val stepNumber: Int? = null, // номер шага (где 1 - самый первый)
    val nextTip: Tip? = null, // следущая подсказка

    val tipKey: String, // для сохрания в память и учета что посмотрена
    val alignment: AnchorPosition = AnchorPosition.BottomStart
) {
    object CreateRequestsTip: Tip(
        subtitleRes = R.string.create_request_tip_subtitle,
        buttonTextRes = R.string.got_it,
        tipKey = "CreateRequests",
    )

    object MyConnectionsTip: Tip(
        titleRes = R.string.connections_tip_title,
        subtitleRes = R.string.connections_tip_subtitle,
        tipKey = "MyConnections",
        alignment = AnchorPosition.TopStart
    )

    object AnswerOnRequestTip: Tip(
        iconRes = R.drawable.ic_eye_for_create_media_tip,
        subtitleRes = R.string.media_request_tip_text,
        tipKey = "AnswerOnRequest",
    )
}

/** A tip or none, as the profile screen's tip state holds it. */
typealias TipOrNone = Tip?
