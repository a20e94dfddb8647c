/*
 * A composable lambda object that calls TierOptionHeader with the values captured at construction
 * and passes the composer straight through. The changed flags for that call come from changedFlags
 * with its lowest bit set, passed through bf.h_2.M, rather than from the changed parameter.
 * defaultFlags goes through unchanged.
 */
package app.subscription

import app.ui.postcompose.PostVisibility
import androidx.compose.runtime.State
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

class SelectorContent(
    val tier: PostVisibility,
    val visible: State<Boolean>,
    val onDismiss: Function0<Unit>,
    val modifier: Modifier,
    val changedFlags: Int,
    val defaultFlags: Int
) : Function2<Composer?, Int, Unit> {
    override fun invoke(composer: Composer?, changed: Int) {
        TierOptionHeader(
            tier = tier,
            visible = visible,
            onDismiss = onDismiss,
            modifier = modifier,
            composer = composer,
            changed = bf.h_2.M(changedFlags or 1),
            defaultsChanged = defaultFlags
        )
    }
}
