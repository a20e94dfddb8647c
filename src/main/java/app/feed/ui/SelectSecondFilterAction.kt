/*
 * Click action that writes NullableIntSource.Sentinels.nullSourceB into the filter state;
 * compositions that read the state, such as through FilterMatchesSecond, then see the new value.
 */
package app.feed.ui

import androidx.compose.runtime.MutableState
import app.model2.NullableIntSource

class SelectSecondFilterAction(private val filterState: MutableState<NullableIntSource>) : Function0<Unit> {
                                            override fun invoke() {
                                                filterState.value = NullableIntSource.Sentinels.nullSourceB
                                            }
                                        }
