/*
 * Function object forwarding each back click to the fragment's navigateBack.
 */
package tutorial

internal class BackClickHandler(val fragment: TutorialFragment) : (() -> Unit) {
    override fun invoke() = fragment.navigateBack()
}
