/*
 * Supplies an optional Int on demand; EMPTY always yields null.
 */
package app.chat.type

fun interface NullableIntSource {
    operator fun invoke(): Int?

    companion object NullHolder {
        val EMPTY = NullableIntSource { null }
    }
}
