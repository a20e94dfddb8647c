/*
 * Delegates invoke to the fragment's reset through a bound function reference.
 */
package app.connections

class ResetAction(private val viewModel: OfferFragment) : Function0<Unit> by viewModel::reset
