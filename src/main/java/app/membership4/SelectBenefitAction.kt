/*
 * Turns a one-argument callback into a no-argument action bound to benefitName.
 */
package app.membership4

class SelectBenefitAction(
    val benefitName: String,
    val onSelect: (String) -> Unit
) : () -> Unit {
    override fun invoke() {
        onSelect.invoke(benefitName)
    }
}
