/*
 * Renders a 26dp-high tab row that splits the screen width evenly among the given tabs, colours
 * the selected title and reports clicks through onTabSelected without changing the selection
 * itself. The selection is held in the caller's State and read on each recomposition. The row's
 * selected index, the indicator's position and each title's colour all come from that State.
 * Titles come from each tab's string resource unless a title lambda is given.
 */
package app.tabs

import androidx.activity.p_2

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.material.Tab
import androidx.compose.material.TabRow
import androidx.compose.material.TabRowDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import app.design.ColorPalette

@Composable
fun <E : TabItem> SelectableTabRow(
    selectedTab: State<E>,
    onTabSelected: (item: E) -> Unit,
    tabs: List<E>,
    tabTitle: @Composable (E) -> String = { stringResource(it.title) }
) {

    // Each tab and the indicator get the same width in dp: a 360dp screen with 4 tabs gives 90dp
    // each.
    val screenWidthDp = LocalConfiguration.current.screenWidthDp
    val tabWidth          =
        screenWidthDp.toFloat() / tabs.size.toFloat()

    p_2.j0("selectedTab.value:"+selectedTab.value.toString())
    // selectedTabIndex uses the item's own index while the indicator uses its position in tabs, so
    // the two are expected to agree; the selected item must also equal one in tabs, since an
    // indexOf result of -1 would fail the lookup in tabPositions.
    TabRow(
        selectedTabIndex = selectedTab.value.index,
        modifier = Modifier
            .fillMaxWidth()
            .background(ColorPalette.TabsBackground)
            .height(26.dp),
        backgroundColor = ColorPalette.colorIndigo,
        indicator = { tabPositions ->
            p_2.j0("tabPositions $tabPositions")
            val tabPosition = tabPositions[tabs.indexOf(selectedTab.value)]
            TabIndicator(
                tabPosition,
                tabWidth

            )
        },
        divider = {
            TabRowDefaults.Divider(
                thickness = 0.5.dp,
                color = ColorPalette.colorPurple
            )
        },
        tabs = {
            tabs.forEachIndexed { index, tab ->
                val selected = selectedTab.value == tabs[index]
                // A tab counts as selected when it equals the State value; a click only calls
                // onTabSelected, so the row shows the new selection only once the caller updates
                // that State.
                Tab(
                    selected = selected,
                    onClick = {
                        onTabSelected(tab)
                    },
                    modifier = Modifier.width(tabWidth.dp),
                    text = {
                        // One line, as wide as it needs: Material's tab keeps 16dp free each side, too little in a
                        // quarter of the screen, and "Following" broke into "Followin g" over the 26dp row.
                        Text(
                            text = tabTitle(tab),
                            modifier = Modifier.wrapContentWidth(unbounded = true),
                            color = if (selected) ColorPalette.InnerElements else ColorPalette.SecondaryText,
                            fontSize = 14.sp,
                            letterSpacing = (-0.2).sp,
                        )
                    }
                )
            }
        }
    )
}

/** The profile wall's tab row (app.content2.StickyTabHeader): [SelectableTabRow], with its tab titles unless [tabTitle] is given. */
@Composable
fun <E : TabItem> FeedUnitTabRow(
    selectedTab: State<E>,
    onTabSelected: (item: E) -> Unit,
    tabs: List<E>,
    tabTitle: (@Composable (E) -> String)?,
) = if (tabTitle == null) SelectableTabRow(selectedTab, onTabSelected, tabs) else SelectableTabRow(selectedTab, onTabSelected, tabs, tabTitle)
