/*
 * Handles a successful user response by opening the user's account.
 */
package app.feed2

import api.model.UserProfile
import app.result.NetworkResult
import app.user.UserResponse
import basefragment.BaseFragment

class PublishMatchHandler(
  private val subscription: UserProfile,
  private val viewModel: BaseFragment<*>,
) : Function1<NetworkResult.Success<UserResponse>, Unit> {
  override fun invoke(result: NetworkResult.Success<UserResponse>) {
      // True when the returned count equals the profile's count. openUserAccount receives this as
      // the same-user flag.
      var  isSameUser = subscription.count == result.error.count
      openUserAccount(subscription, viewModel, isSameUser)

  }
  }
