/*
 * Wraps a (Boolean) -> Unit lambda as a class, passing each value through unchanged.
 */
package bottomsheet

class BooleanCallback(
    private val onChanged: (Boolean) -> Unit
) : (Boolean) -> Unit {

    override fun invoke(boolean: Boolean) {
        onChanged.invoke(boolean)
    }
}
