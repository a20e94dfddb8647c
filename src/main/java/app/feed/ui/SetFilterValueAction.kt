/*
 * Click action that stores the given MembershipUser as the filter state's value. Writing the state
 * notifies every composition that read it, which then recomposes with this user as the selected
 * filter.
 */
package app.feed.ui

import androidx.compose.runtime.MutableState
import app.model2.NullableIntSource
import app.membership.MembershipUser

class SetFilterValueAction(
                                        private val filterState: MutableState<NullableIntSource>,
                                        private val value: MembershipUser
                                    ) : Function0<Unit> {
                                        override fun invoke() {
                                            filterState.value = value
                                        }
                                    }
