package app.connections4

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import api.model.UserProfile
import app.connections2.ConnectionWithUserResponse
import app.requests.RequestTab
import app.user.UserResponse
import app.viewmodel.coroutines.PaginationData
import connections.TransactionDirection

/**
 * The requests-with-a-user list under its tabs (FullConnectionsContent, once both users loaded): [extra] holds the
 * signed-in user and the other user; ConnectionsSectionContent shows the selected tab's list.
 */
@Composable
fun ConnectionsTabsContent(
    extra: Pair<UserResponse, UserResponse>,
    selectedTab: State<RequestTab>,
    allItemsPaginationData: PaginationData<ConnectionWithUserResponse>,
    incomingItemsPaginationData: PaginationData<ConnectionWithUserResponse>,
    outgoingPaginationData: PaginationData<ConnectionWithUserResponse>,
    tabs: List<RequestTab>,
    onTabClick: (RequestTab, UserProfile) -> Unit,
    onMeOptionSelected: (TransactionDirection, UserResponse) -> Unit,
    onItemClick: (ConnectionWithUserResponse, UserProfile) -> Unit,
) = ConnectionsSectionContent(
    selectedTab, allItemsPaginationData, outgoingPaginationData, incomingItemsPaginationData,
    tabs, selectedTab.value.index, onTabClick, onMeOptionSelected, onItemClick,
)(extra.first, extra.second)
