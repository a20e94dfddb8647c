/*
 * Boolean callback that does nothing; any value passed in is dropped.
 */
package bottomsheet

internal object IgnoreBooleanAction : (Boolean) -> Unit {
    override fun invoke(it: Boolean) {

    }
}
