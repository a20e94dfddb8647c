/*
 * ClearIcon is reusable button content that draws the clear drawable at 16dp. IconButton passes it
 * as its content.
 */
package app.ui.input

import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.quasavik.androidapp.R

object InputIcons {

    val ClearIcon: @Composable () -> Unit = {
        Icon(
            painter = painterResource(R.drawable.ic_clear),
            contentDescription = "clear text",
            modifier = Modifier.size(16.dp)
        )
    }
}
