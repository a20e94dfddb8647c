/*
 * Composable content for the request header that shows a question icon. Tapping the icon, without
 * a ripple, opens help for the same request through OpenHelpAction.
 */
package app.responses

import androidx.compose.foundation.Image
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.media2.MediaResponseItem
import app.ui.loading.ModifierExtKt
import com.quasavik.androidapp.R

class RequestHeaderContentBuilder(val request: MediaResponseItem, val screen: MediaResponseFragment) : (androidx.compose.foundation.layout.BoxScope, androidx.compose.runtime.Composer, Int) -> Unit {
    override fun invoke(scope: androidx.compose.foundation.layout.BoxScope, composer: Composer, changed: Int) {
        // When this flag test passes and the composer is skipping, nothing is emitted. Otherwise
        // the icon is drawn.
        if ((changed and 0x51) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            Image(
                q1.b_2.a(R.drawable.ic_question, composer),
                null,
                ModifierExtKt.noRippleClickable(Modifier, 0.0f, OpenHelpAction(request, screen)),
                null,
                null,
                0.0f,
                null,
                composer,
                56,
                120
            )
        }
    }
}
