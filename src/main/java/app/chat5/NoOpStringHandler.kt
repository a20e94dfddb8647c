/*
 * Provides a single shared callback that ignores every string and serves as the default change
 * handler.
 */
package app.chat5

internal object NoOpStringHandler : (String) -> Unit {
    override fun invoke(data: String) {}
}
