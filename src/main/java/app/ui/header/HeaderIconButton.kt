// The welcome header's round info button (it opens the terms); an invisible copy keeps the logo centred.
package app.ui.header

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.ui.loading.createRoundClickable
import com.quasavik.androidapp.R

@Composable
fun HeaderIconButton(modifier: Modifier = Modifier, onClick: () -> Unit = {}) {
    Image(
        painter = painterResource(R.drawable.ic_info_v2),
        contentDescription = null,
        modifier = modifier.size(24.dp).createRoundClickable(onClick = onClick),
    )
}
