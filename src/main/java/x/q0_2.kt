// The scrambled names compiled-form code gives the lazy list's scopes (q0_2 LazyListScope, g_2 LazyItemScope) and item (c).
package x

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.internal.ComposableLambda
import app.bottomsheet.composable

typealias q0_2 = LazyListScope
typealias g_2 = LazyItemScope

/** item(key, contentType, content), the content in compiled form. */
fun LazyListScope.c(key: Any?, contentType: Any?, content: ComposableLambda) = item(key, contentType, composable(content))
