package app.feed.pagination

/** The key of one paged list in a [PaginationDataContainer]; equal params share one list. */
interface PaginationParams
