// The scrambled name compiled-form code gives LazyColumn (LazyDslKt), called with its composer, changed and default flags.
package x;

import androidx.compose.foundation.gestures.FlingBehavior;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.foundation.lazy.LazyDslKt;
import androidx.compose.foundation.lazy.LazyListScope;
import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class f_2 {
    public static void a(Modifier modifier, LazyListState state, PaddingValues contentPadding, boolean reverseLayout,
            Arrangement.Vertical verticalArrangement, Alignment.Horizontal horizontalAlignment, FlingBehavior flingBehavior,
            boolean userScrollEnabled, Function1<LazyListScope, Unit> content, Composer composer, int changed, int defaults) {
        // Compose 1.11's LazyColumn takes an overscroll effect before the content: left out (its default), the
        // content's changed and default bits move one place up.
        LazyDslKt.LazyColumn(modifier, state, contentPadding, reverseLayout, verticalArrangement, horizontalAlignment,
                flingBehavior, userScrollEnabled, null, content, composer,
                (changed & ((1 << 25) - 1)) | ((changed >>> 25) << 28), (defaults & 0xff) | 0x100 | ((defaults & ~0xff) << 1));
    }
}
