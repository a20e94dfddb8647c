package pagination

import json.JsonName

/** One page of a cursor-paged list; [nextCursor] is null on the last page, [previousCursor] on the first. */
data class CursorPaginationResponse<T>(
    @JsonName("items") val items: List<T>,
    @JsonName("nextCursor") val nextCursor: String?,
    @JsonName("previousCursor") val previousCursor: String? = null,
) {
    val next: String? get() = nextCursor
}
