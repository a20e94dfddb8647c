package app.model.request

import af.b_2
import java.io.Serializable

/**
 * Both flags default to null, so a caller may set just one.
 */
data class HiddenAndPrivateCardRequest(
    @b_2("isHidden") private val isHidden: Boolean? = null,
    @b_2("isPrivate") private val isPrivate: Boolean? = null
) : Serializable
