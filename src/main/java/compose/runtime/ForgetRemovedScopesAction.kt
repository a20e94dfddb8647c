/*
 * Runs later against a composition and drops each entry of the scope's forget set whose recorded
 * key differs from the key captured at creation. Entries with the captured key are compacted to
 * the front of the set. Every other entry is removed from the composition's observations. A
 * derived state among them also leaves the invalidations once it is no longer observed, and it is
 * removed from the scope's platform observable scopes.
 */
package compose.runtime

import compose.runtime.collection.IdentityArraySet
import kotlin.jvm.functions.Function1

class ForgetRemovedScopesAction(
    private val owner: RecomposeScopeImpl,
    private val key: Int,
    private val recomposeScopesToForget: IdentityArraySet
) : Function1<Composition, Unit> {
    override fun invoke(composition: Composition) {
        val scope = owner
        // Nothing is done if the scope now has another key or another forget set, because the
        // captured set is then stale.
        scope.key == key && scope.recomposeScopesToForget == recomposeScopesToForget || return
        if (composition !is CompositionImpl) return

        val array = recomposeScopesToForget
        val size = array.size
        var current = 0
        for (index in 0 until size) {
            val instance = array.data[index] as Any
            val instanceKey = array.values[index]
            // Entries recorded under a different key are forgotten, the rest are compacted
            val forgetEntry = instanceKey != key
            if (forgetEntry) {
                composition.observations.remove(instance, scope)
                (instance as? DerivedState)?.let { derivedState ->
                    if (!composition.observations.contains(derivedState)) {
                        composition.invalidations.remove(derivedState)
                    }
                    scope.platformObservableScopes?.let { scopes ->
                        val found = scopes.find(derivedState)
                        // Shifts the later keys and values down one slot and nulls the last one.
                        // For example, size 3 with found 0 moves entries 1 and 2 to slots 0 and 1.
                        if (found >= 0) {
                            val scopeKeys = scopes.keys
                            val scopeValues = scopes.values
                            val scopesSize = scopes.size
                            scopeKeys.copyInto(scopeKeys, found, found + 1, scopesSize)
                            scopeValues.copyInto(scopeValues, found, found + 1, scopesSize)
                            scopeKeys[scopesSize - 1] = null
                            scopeValues[scopesSize - 1] = null
                            scopes.size = scopesSize - 1
                        }
                        if (scopes.size == 0) {
                            scope.platformObservableScopes = null
                        }
                    }
                }
            }
            if (!forgetEntry) {
                if (current != index) {
                    array.data[current] = instance
                    array.values[current] = instanceKey
                }
                current++
            }
        }
        // Nulls the tail so dropped instances stay unreferenced. For example, size 5 with 2 kept
        // entries clears slots 2 to 4.
        for (index in current until array.size) {
            array.data[index] = null
        }
        array.size = current
        if (current == 0) {
            scope.recomposeScopesToForget = null
        }
    }
}
