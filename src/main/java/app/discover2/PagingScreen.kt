/*
 * Shows an event header (image, title and expandable description) and, below it, a paged list of
 * user cards, all inside one lazy column. The selectedIndex state picks both the Flow in
 * pagingData and the entry in event.items that labels the tab and supplies the id passed to
 * onItemClick. The two lists are therefore paired by position. Tapping a tab in TabsRow changes
 * the state, and the recomposition then collects the flow at the new index.
 */
package app.discover2

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Divider
import androidx.compose.material.Tab
import androidx.compose.material.TabRow
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.paging.LoadState
import androidx.paging.PagingData
import androidx.paging.compose.collectAsLazyPagingItems
import androidx.paging.compose.items
import app.design.ColorPalette
import app.event.Event
import app.expandabletext.ExpandableTextV2
import app.image2.AsyncImage
import app.layout.MyLazyColumn
import app.user.UserResponse
import ui.reportlist.UserCard
import ui.reportlist.CardShape as UserCardType
import com.quasavik.androidapp.R
import kotlinx.coroutines.flow.Flow

@Composable
fun PagingScreen(
    event: Event,
    pagingData: List<Flow<PagingData<UserResponse>>>,
    onItemClick: (Int?, UserResponse) -> Unit,
) {
    // Starts on the first tab. It is kept across recompositions with remember, not
    // rememberSaveable, so a configuration change resets it to 0.
    val selectedIndex = remember {
        mutableStateOf(0)
    }
    // A null item list is treated as having no tabs. The header still renders.
    val items = event.items ?: emptyList()

    // Null when pagingData has no flow at the selected index. For example, an empty pagingData
    // gives getOrNull(0) = null, and only the header item is emitted.
    val list = pagingData.getOrNull(selectedIndex.value)?.collectAsLazyPagingItems()

    MyLazyColumn(
        contentPadding = PaddingValues(bottom = 16.dp),
        content = {
            item {
                // Only the image sits in this Column. The title and description are emitted after
                // it in the same lazy item.
                Column(
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    AsyncImage(
                        model = event.imageUrl,
                        contentScale = ContentScale.Fit,
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(start = 16.dp, end = 16.dp)
                    )
                }
                // Title and description are skipped when they are null, leaving the image alone in
                // the header.
                event.title?.let {
                    Text(
                        text = it,
                        modifier = Modifier
                            .padding(top = 24.dp)
                            .padding(horizontal = 16.dp),
                        color = ColorPalette.colorWhite,
                        fontSize = 17.sp
                    )
                }
                event.description?.let {
                    // The description starts collapsed to at most 4 lines.
                    ExpandableTextV2(
                        text = it,
                        modifier = Modifier
                            .padding(top = 12.dp)
                            .padding(horizontal = 16.dp),
                        maxLines = 4,
                        color = ColorPalette.colorPink,
                        fontSize = 16.sp
                    )
                }
            }

            if (list != null) {
                // The tab row is added whenever the selected index has a paging list, even an empty one.
                item {
                    // With no event items, this lazy item is still emitted but has no content, so
                    // no tabs appear above the cards.
                    if (items.isNotEmpty()) {
                        Spacer(Modifier.height(32.dp))
                        // Null names become empty labels, so tab positions stay aligned with
                        // pagingData and event.items.
                        TabsRow(items.map {
                            it.name ?: ""
                        }, selectedIndex.value) {
                            // Writing the state recomposes PagingScreen, which then collects the
                            // flow at the new index.
                            selectedIndex.value = it
                        }
                        Divider(color = ColorPalette.colorDivider)
                        Spacer(Modifier.height(12.dp))
                    }
                }

                if (list != null) {
                    // Null entries are paging placeholders that have not loaded yet, and no card
                    // is drawn for them.
                    items(list) { item ->
                        if (item != null) {
                            // The id comes from the currently selected event item. If event.items
                            // is shorter than pagingData, getOrNull yields null. For example, with
                            // 1 item and selectedIndex 1, onItemClick receives null.
                            UserCard(
                                shape = UserCardType.WIDE,
                                user = item,
                                modifier = Modifier.padding(start = 16.dp, end = 16.dp, top = 16.dp),
                                onItemClick = {
                                    onItemClick(items.getOrNull(selectedIndex.value)?.id, item)
                                }
                            )
                        }
                    }

                    // The indicator item is appended after the cards only while a refresh is
                    // loading. Append and prepend loads do not show it.
                    if (list.loadState.refresh is LoadState.Loading) {
                        // Passes a null key and a null content type, so the item is keyed by its
                        // position.
                        item(null, null, PageComposables.iconItemContent)
                    }
                }
            }
        }
    )
}

/**
 * Renders one tab per label. Only the tab at selected gets the ivory text colour and the indicator
 * image, and tapping a tab reports its index through click.
 */
@Composable
fun TabsRow(tabs: List<String>, selected: Int, click: (Int) -> Unit) {
    // The transparent contentColor makes TabRow's default indicator invisible, and
    // placeholderContent replaces its default divider, so each tab's own image acts as the
    // indicator.
    TabRow(
        selectedTabIndex = selected,
        backgroundColor = Color.Transparent,
        contentColor = Color.Transparent,
        divider = PageComposables.placeholderContent,
        tabs = {
            tabs.forEachIndexed { index, name ->
                Tab(selected = selected == index, onClick = { click(index) }
                ) {
                    Text(
                        name,
                        modifier = Modifier.align(Alignment.CenterHorizontally),
                        color = if (selected == index) ColorPalette.colorIvory else ColorPalette.colorRed,
                        fontSize = 14.sp
                    )
                    // The 6 dp box is reserved in every tab, so tab heights stay the same whether
                    // or not the indicator is shown.
                    Box(
                        modifier = Modifier
                            .height(6.dp)
                            .fillMaxWidth()
                    ) {
                        if (selected == index) {
                            Image(
                                painterResource(R.drawable.tab_indicator),
                                contentDescription = null,
                                modifier = Modifier.align(Alignment.BottomCenter),
                                contentScale = ContentScale.FillHeight
                            )
                        }
                    }
                }
            }
        }
    )
}
