/*
 * Predicate object that reports whether the shared filter state holds
 * NullableIntSource.Sentinels.nullSourceA, reading the state on each call so it follows later
 * changes.
 */
package app.feed.ui

import androidx.compose.runtime.MutableState
import app.model2.NullableIntSource

class FilterMatchesFirstAction(private val filterState: MutableState<NullableIntSource>) : Function0<Boolean> {
                                            override fun invoke(): Boolean {
                                                return filterState.value == NullableIntSource.Sentinels.nullSourceA
                                            }
                                        }
