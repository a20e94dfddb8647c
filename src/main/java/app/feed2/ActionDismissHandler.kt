/*
 * Handles a failed network result by opening the user's account with false as the flag, without
 * reading the failure.
 */
package app.feed2

import api.model.UserProfile
import app.result.NetworkResult
import basefragment.BaseFragment

class ActionDismissHandler(
  private val state: UserProfile,
  private val viewModel: BaseFragment<*>,
) : Function1<NetworkResult.Failure<*>, Unit> {
  override fun invoke(result: NetworkResult.Failure<*>) {
    openUserAccount(state, viewModel, false)
  }
  }
