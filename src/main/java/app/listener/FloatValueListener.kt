/** Told of each new float value, e.g. a progress. */
package app.listener

interface FloatValueListener {
    fun onValueChanged(value: Float)
}
