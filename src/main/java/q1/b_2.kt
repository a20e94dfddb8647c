// The scrambled name compiled-form code gives painterResource.
package q1

import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.painterResource
import app.bottomsheet.composeValue

object b_2 {
    fun a(id: Int, composer: Composer): Painter = composeValue(composer, 0) { painterResource(id) }
}
