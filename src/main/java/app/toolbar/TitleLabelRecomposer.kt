package app.toolbar

import androidx.compose.runtime.Composable

/**
 * Lets a stored label be passed where a composable lambda is expected.
 */
class TitleLabelRecomposer(
  private val label: String,
  private val index: Int,
) : @Composable () -> Unit {
  @Composable
  override fun invoke() {
    titleLabel(label)
  }
}
