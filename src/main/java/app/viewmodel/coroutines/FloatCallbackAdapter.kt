/*
 * Adapts an optional float lambda to FloatValueListener; a null lambda ignores every change.
 */
package app.viewmodel.coroutines

import app.listener.FloatValueListener

class FloatCallbackAdapter(
    private val callback: ((Float) -> Unit)?
) : FloatValueListener {
    override fun onValueChanged(value: Float) {
        callback?.invoke(value)
    }
}
