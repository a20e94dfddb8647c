/*
 * A singleton action with no arguments whose invoke does nothing.
 */
package app.feed2

object ResultIgnoringAction : Function0<Unit> {
  override fun invoke() {
  }
  }
