/*
 * Accepts any list and ignores it, so invoking it has no effect.
 */
package app.viewmodel.coroutines

internal object ItemsListConsumer : (List<*>) -> Unit{
    override fun invoke(items: List<*>) {
    }
}
