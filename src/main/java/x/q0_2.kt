// The scrambled name compiled-form code gives the lazy list scope's item (c).
package x

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.internal.ComposableLambda
import app.bottomsheet.composable

/** item(key, contentType, content), the content in compiled form. */
fun LazyListScope.c(key: Any?, contentType: Any?, content: ComposableLambda) = item(key, contentType, composable(content))
