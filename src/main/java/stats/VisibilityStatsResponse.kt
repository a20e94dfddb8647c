package stats

import json.JsonName
import java.io.Serializable

/**
 * Each flag is nullable, so null is a third state besides true and false.
 */
data class VisibilityStatsResponse(
		@JsonName("isPrivate") val isPrivate: Boolean?,
		@JsonName("isHidden") val isHidden: Boolean?
) : Serializable
