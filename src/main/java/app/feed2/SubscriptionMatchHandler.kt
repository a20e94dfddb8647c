/*
 * Handles a successful user response by opening the user profile with the stored flag. It also
 * passes whether the returned count equals the profile's count.
 */
package app.feed2

import api.model.UserProfile
import app.result.NetworkResult
import app.user.UserResponse
import basefragment.BaseFragment

class SubscriptionMatchHandler(
  private val subscription: UserProfile,
  private val viewModel: BaseFragment<*>,
  private val flagEnabled: Boolean,
) : Function1<NetworkResult.Success<UserResponse>, Unit> {
  override fun invoke(result: NetworkResult.Success<UserResponse>) {
    var  isSameUser = subscription.count == result.error.count
    openUserProfile(subscription, viewModel, flagEnabled, isSameUser)

  }
}
