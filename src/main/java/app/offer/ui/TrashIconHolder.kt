/*
 * Holds the trash icon as a single shared composable lambda, padded 8 dp on its end side, and used
 * as the leading content of the remove-offer button.
 */
package app.offer.ui

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.quasavik.androidapp.R
import app.ui.icons.IconImage

object TrashIconHolder {
    val trashIconContent: @Composable () -> Unit = {
        IconImage(
            iconRes = R.drawable.ic_trash,
            modifier = Modifier.padding(end = 8.dp)
        )
    }
}
