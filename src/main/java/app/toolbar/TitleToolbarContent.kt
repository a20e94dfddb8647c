/*
 * Packages a title as content for a BoxScope, drawing it centred when invoked.
 */
package app.toolbar

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.ui.common.styledLabel

class TitleToolbarContent(
  private val title: String,
  private val index: Int,
) : @Composable (BoxScope) -> Unit {
  @Composable
  override fun invoke(scope: BoxScope) {
    // with(scope) brings BoxScope's align into reach; the 60dp side padding narrows the title's
    // space at each edge.
    with(scope) {
      styledLabel(text = title, modifier = Modifier.align(Alignment.Center)
          .padding(horizontal = 60.dp))
    }
  }
}
