/*
 * Does nothing when invoked. ShowPurchaseSheetAction passes it as the delete-post click.
 */
package app.feed2

object UnitNoOpAction : Function0<Unit> {
  override fun invoke() {
  }
}
