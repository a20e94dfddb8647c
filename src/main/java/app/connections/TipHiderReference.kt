/*
 * Delegates invoke to the fragment's hideTip through a bound function reference.
 */
package app.connections

class TipHiderReference(
    private val viewModel: OfferFragment,
) : Function0<Unit> by viewModel::hideTip
