package app.anchor

/** Where a row stands in its group; rows choose their corner shapes by it (by ordinal, so the order matters). */
enum class ItemPlacement {
    FIRST,
    LAST,
    INSIDE,
    FIST_AND_LAST,
}
