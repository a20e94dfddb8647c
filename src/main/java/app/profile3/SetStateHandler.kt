package app.profile3

import app.model2.NullableIntSource

/**
 * Stores the received value in the fragment's selected item state.
 */
internal class SetStateHandler(private val fragment: ProfileFragment) : (NullableIntSource) -> Unit {
    override fun invoke(value: NullableIntSource) {
        // Replaces any earlier selection without comparison or validation.
        fragment.selectedItemState.value = value
    }
}
