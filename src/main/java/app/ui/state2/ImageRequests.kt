/*
 * Returns data unchanged when it is already an h_2; otherwise builds one with the current
 * LocalContext and data set on the builder.
 */
package app.ui.state2

import app.image.h_2
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext

object ImageRequests {
    @Composable
    fun toRequest(data: Any?): h_2 {
        if (data is h_2) return data
        val builder = h_2.a_2(LocalContext.current)
        builder.c = data
        return builder.a()
    }

    val defaultSize = f2.a_2.a_3.c(0, 0)
    val defaultFlags = 0
}
