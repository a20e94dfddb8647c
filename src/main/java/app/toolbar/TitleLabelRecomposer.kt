/*
 * Packages a label as a composable lambda that draws it as a styled label when invoked.
 */
package app.toolbar

import androidx.compose.runtime.Composable
import app.ui.common.styledLabel as titleLabel

class TitleLabelRecomposer(
  private val label: String,
  private val index: Int,
) : @Composable () -> Unit {
  @Composable
  override fun invoke() {
    titleLabel(label)
  }
}
