/*
 * Shows two figures from a BannersResponse side by side: the active member count and the monthly
 * price. Content places two SummaryItem columns in a full-width row, and each SummaryItem stacks a
 * large bold value above a smaller label in one shared colour.
 */
package app.members

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.banners.BannersResponse
import app.design.ColorPalette
import com.quasavik.androidapp.R

@Composable
fun Content(
    data: BannersResponse,
    modifier: Modifier = Modifier
) {
    Row(
        modifier = modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.spacedBy(16.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Both items take weight 1f, so they split the row width evenly after the 16dp gap.
        SummaryItem(
            value = data.members.activeCount.toString(),
            label = stringResource(R.string.active_members),
            modifier = Modifier.weight(1f)
        )
        // The first $ is literal and $it is the template, so an amount of 9 shows as "$9".
        SummaryItem(
            value = data.pricing.monthly.amount.let { "$$it" },
            label = stringResource(R.string.per_month),
            color = ColorPalette.colorIvory,
            modifier = Modifier.weight(1f)
        )
    }
}

/**
 * Value and label use the same colour, white by default; the price column passes ivory instead.
 */
@Composable
fun SummaryItem(
    value: String,
    label: String,
    color: Color = ColorPalette.colorWhite,
    modifier: Modifier = Modifier
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(4.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text(
            text = value,
            color = color,
            fontSize = 24.sp,
            fontWeight = FontWeight.Bold
        )
        Text(
            text = label,
            color = color,
            fontSize = 14.sp
        )
    }
}
