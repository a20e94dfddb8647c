/*
 * Function object that forwards each invocation to the wrapped Function0 callback.
 */
package app.members

class ThunkCallback(
    private val callback: Function0<Unit>
) : Function0<Unit> {
    override fun invoke() {
        callback()
    }
}
