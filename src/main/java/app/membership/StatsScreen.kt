/*
 * Shows a row of stat cells driven by a network result. While the result is Loading, a placeholder
 * covers the row and three dummy cells fill it. Once content arrives, generateText turns the
 * response into pairs of title and subtitle resources, and each pair becomes one equally weighted
 * StatsRow. No error content is passed to showSingleState.
 */
package app.membership

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.banners.BannerListResponse
import app.design.ColorPalette
import app.design.Dimensions
import app.result.NetworkResult
import app.resources.StringResource
import app.ui.loading.placeholder
import app.ui.singletons.showSingleState

@Composable
fun StatsScreen(
    statsState: State<NetworkResult<BannerListResponse>>,
    generateText: (BannerListResponse) -> List<Pair<StringResource, StringResource>>,
    modifier: Modifier = Modifier
) {
    // The placeholder flag reads the same state that showSingleState switches on, so the covered
    // row and the dummy cells appear together.
    Row(
        modifier = modifier.placeholder(
            visible = (statsState.value is NetworkResult.Loading),
            shape = Dimensions.spacing16
        ),
        horizontalArrangement = Arrangement.spacedBy(4.dp),
        verticalAlignment = Alignment.CenterVertically,
        content = {
            showSingleState(
                state = statsState,
                loading = {
                    repeat(3) {
                        // The index only gives each dummy cell some text to lay out under the
                        // placeholder, so the cells read 0, 1 and 2 in both lines.
                        StatsRow(it.toString(), it.toString())
                    }
                },
                error = null,
				content =  { item ->
                    generateText(item).forEach { (string, secondString) ->
                        StatsRow(string.resolve(), secondString.resolve())
                    }
                }
            )
        }
    )
}

/**
 * StatsRow extends RowScope so that it can use weight(1f), which gives every cell an equal share
 * of the width left after the 4.dp gaps.
 */
@Composable
fun RowScope.StatsRow(text: String, subtitle: String) {
    Column(
        modifier = Modifier.weight(1f),
        horizontalAlignment = Alignment.CenterHorizontally,
        content = {
            Text(
                text = text,
                color = ColorPalette.colorWhite,
                fontSize = 17.sp,
                fontWeight = y1.z_2.H,
                textAlign = TextAlign.Center
            )

            Text(
                text = subtitle,
                color = ColorPalette.colorWhite,
                fontSize = 14.sp,
                textAlign = TextAlign.Center
            )
        }
    )
}
