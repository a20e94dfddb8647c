/*
 * Predicate object that reports whether the filter state's current value equals the given
 * MembershipUser, using ==, so the result comes from the current value's equals;
 * SetFilterValueAction with that same user makes it true.
 */
package app.feed.ui

import androidx.compose.runtime.MutableState
import app.model2.NullableIntSource
import app.membership.MembershipUser

class FilterMatchesValue(
                                        private val filterState: MutableState<NullableIntSource>,
                                        private val selectedItem: MembershipUser
                                    ) : Function0<Boolean> {
                                        override fun invoke(): Boolean {
                                            return filterState.value == selectedItem
                                        }
                                    }
