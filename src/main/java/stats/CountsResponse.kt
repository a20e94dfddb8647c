package stats

import json.JsonName
import java.io.Serializable

/**
 * Both counts are nullable, so callers must tell null from 0.
 */
data class CountsResponse (
		@JsonName("likes") val likes: Int?,
		@JsonName("comments") val comments: Int?
) : Serializable
