/** The memberships filter's pieces MembershipsContent calls: what it shows while the memberships load, and whether a price is free. */
package app.membership

import androidx.compose.foundation.layout.size
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.model.response.PriceResponse
import com.quasavik.androidapp.R

/** While the memberships to choose from load. */
@Composable
internal fun SelectedFilterContent() {
    CircularProgressIndicator(modifier = Modifier.size(24.dp))
}

/** While the memberships load: the "all content" chip, not selected yet. */
@Composable
internal fun AllMembershipsContent() {
    FilterChipButton(text = stringResource(R.string.all_content), selected = remember { mutableStateOf(false) }, onClick = {})
}

/** A membership with no price, or a zero amount, costs nothing. */
internal fun PriceResponse?.isFree(): Boolean = this == null || getAmount() == 0f
