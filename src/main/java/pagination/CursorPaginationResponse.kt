package pagination

import com.google.gson.annotations.SerializedName

/** One page of a cursor-paged list; [nextCursor] is null on the last page, [previousCursor] on the first. */
data class CursorPaginationResponse<T>(
    @SerializedName("items") val items: List<T>,
    @SerializedName("nextCursor") val nextCursor: String?,
    @SerializedName("previousCursor") val previousCursor: String? = null,
) {
    val next: String? get() = nextCursor
}
