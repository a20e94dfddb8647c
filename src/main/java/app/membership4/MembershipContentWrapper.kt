/*
 * Stores a title and two callbacks and, when invoked as a composable, passes them to ActionChip.
 */
package app.membership4

import androidx.compose.runtime.Composable

internal class MembershipContentWrapper(
    private val title: String,
    private val onBack: () -> Unit,
    private val onNext: (() -> Unit)?
) {
    @Composable
    operator fun invoke() {
        ActionChip(
            title,
            onBack,
            onNext,
        )
    }
}
