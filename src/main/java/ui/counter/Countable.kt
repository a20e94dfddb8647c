package ui.counter

/** An item with an id-like count; BaseNoDoublesPageSource drops items whose count it has already loaded. */
interface Countable {
    val count: Int
}
