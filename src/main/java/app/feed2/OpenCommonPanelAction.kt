/*
 * Waits until invoked, then opens the common panel for the given card in the fragment.
 */
package app.feed2

import basefragment.BaseFragment
import membership5.CardData

class OpenCommonPanelAction(
  private val params: CardData,
  private val fragment: BaseFragment<*>,
) : Function0<Unit> {
  override fun invoke() {
  DiscoverUseCase.openCommonPanel(params, fragment)
  }
  }
