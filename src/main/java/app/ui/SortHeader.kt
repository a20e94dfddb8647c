/*
 * Shows a sort label row: a gray caption, a bold gray value after it and a sort icon, all centered
 * vertically.
 */
package app.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.quasavik.androidapp.R

@Composable
fun SortHeader(
    modifier: Modifier = Modifier,
    text: String? = null,
    defaultText: String? = null
) {
    Row(modifier = modifier) {
        // A null text falls back to the sort_by string resource, while an empty string is kept and
        // shown as is.
        val sortByText = text ?: stringResource(R.string.sort_by)
        Text(
            text = sortByText,
            color = Color.Gray,
            fontSize = 16.sp,
            modifier = Modifier.align(Alignment.CenterVertically)
        )
        // A null defaultText shows the literal "Default" rather than a string resource.
        val defaultTextToUse = defaultText ?: "Default"
        Text(
            text = defaultTextToUse,
            color = Color.Gray,
            fontSize = 16.sp,
            fontWeight = FontWeight.Bold,
            modifier = Modifier
                .align(Alignment.CenterVertically)
                .padding(start = 2.dp)
        )
        // The icon has no content description, so accessibility services treat it as decoration,
        // and the 8dp start padding separates it from the value text.
        Image(
            painter = painterResource(R.drawable.ic_sort),
            contentDescription = null,
            modifier = Modifier
                .align(Alignment.CenterVertically)
                .padding(start = 8.dp)
        )
    }
}
