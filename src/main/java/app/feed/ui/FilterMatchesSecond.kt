/*
 * Predicate object that reports whether the filter state holds
 * NullableIntSource.Sentinels.nullSourceB; after SelectSecondFilterAction writes that value to the
 * same state, it returns true.
 */
package app.feed.ui

import androidx.compose.runtime.MutableState
import app.model2.NullableIntSource

class FilterMatchesSecond(private val filterState: MutableState<NullableIntSource>) : Function0<Boolean> {
                                            override fun invoke(): Boolean {
                                                return filterState.value == NullableIntSource.Sentinels.nullSourceB
                                            }
                                        }
