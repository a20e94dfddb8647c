/*
 * Returns the host activity's default view-model factory. requireActivity throws when the fragment
 * is not attached.
 */
package app.feed2

import basefragment.BaseFragment

class FragmentViewModelFactory(
  private val fragment: BaseFragment<*>,
) : Function0<Any> {
  override fun invoke(): Any {
    return fragment.requireActivity().defaultViewModelProviderFactory
  }
}
