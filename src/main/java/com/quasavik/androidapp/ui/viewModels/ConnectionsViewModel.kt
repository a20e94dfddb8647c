/*
 * Keeps the My Connections state: a paged All list, socket events passed on to the screen, and the
 * open chat and order-discussion sources. At construction it starts collecting the socket client's
 * actions. Each non-null action is re-sent on a buffered channel, which the screen reads as
 * socketEventFlow. A badge update invalidates the All list's current paging source, and a new
 * message for the recorded discussion invalidates that discussion's source. The All list's Pager
 * stores each source it builds in the PagerHolder, so the socket handler and pull-to-refresh reach
 * the live one.
 */
package com.quasavik.androidapp.ui.viewModels

import analytics.AnalyticsLogger
import androidx.activity.p_2
import base.BaseViewModel
import com.quasavik.androidapp.ui.viewModels.pageSources.ChatSource
import com.quasavik.androidapp.ui.viewModels.pageSources.ChatSource as ChatThreadSource
import com.quasavik.androidapp.ui.viewModels.pageSources.MyConnectionsCachedSource
import com.quasavik.androidapp.ui.viewModels.pageSources.OrderDiscussionSource
import app.connections.ui.ConnectionFilter
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import androidx.paging.PagingData
import app.connections2.ConnectionResponse
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import app.onboarding2.OnBoardingBannersController
import app.prefs.SessionManager
import app.repository.ConnectionsUseCase
import app.repository.NotificationSocketClient
import app.repository.PagerHolder
import app.repository.ProfileApi
import app.service.ApiHolder
import app.service.ClientHolder
import app.service.ServiceHolder
import app.service.SuspendApiClient
import socket.message.SocketEvent
import androidx.paging.PagingConfig
import androidx.paging.Pager
import androidx.paging.cachedIn
import androidx.lifecycle.viewModelScope

class ConnectionsViewModel(
    val analyticsTracker: AnalyticsLogger,
    profileApi: ProfileApi,
    sessionManager: SessionManager,
    val serviceHolder: ServiceHolder,
    val apiHolder: ApiHolder,
    val clientHolder: ClientHolder,
    connectionsUseCase: ConnectionsUseCase,
    private val socketCacheManger: NotificationSocketClient,
    private val connectionsPageSource: PagerHolder,
    val suspendApiClient: SuspendApiClient,
    private val onBoardingBannersControllerUseCase: OnBoardingBannersController,
) : BaseViewModel() {
    /**
     * Null until a screen sets it; nothing in this class invokes it.
     */
    var onRefresh: (() -> Unit)? = null

    /** The request answer's client (MediaRequestCompletion): the app's API, as clientHolder holds it. */
    val mediaRequestUseCase get() = clientHolder

    /**
     * Buffered, so the send in the collector suspends only when the buffer is full; receiveAsFlow
     * hands each event to a single collector, so two collectors would split the events.
     */
    val socketEvents = Channel<SocketEvent>(Channel.BUFFERED)
    val socketEventFlow = socketEvents.receiveAsFlow()

    init {
        launch {
            p_2.j0("socketCacheManger.eventsFlow.collectLatest start")
            // Forwards socket events and invalidates the paging sources they affect
            socketCacheManger.actions.collectLatest { socketEvent ->
                if (socketEvent != null) {
                    socketEvents.send(socketEvent)
                }
                p_2.j0("socketCacheManger.eventsFlow.collectLatest:$socketEvent")
                if (socketEvent is SocketEvent.UpdateConnectionsBadgeEvent) {
                    connectionsPageSource.pager?.invalidate()
                } else if (socketEvent is SocketEvent.RequestNewMessageEvent) {
                    p_2.j0("socketCacheManger.eventsFlow RequestNewMessageEvent:${socketEvent.requestId}")
                    // Only the discussion recorded in orderDiscussion is refreshed, and only when
                    // its request id matches; a null orderDiscussion or another id does nothing.
                    if (orderDiscussion?.first == socketEvent.requestId) {
                        orderDiscussion?.second?.invalidate()
                    }
                }
            }
        }
    }

    val filterState = bf.h_2.E<ConnectionFilter?>(null)

    /** The total count the last All page reported. */
    val totalConnectionsCount = bf.h_2.E<Int?>(null)

    /** The item count of the last chat page marked read. */
    val messagesCount = bf.h_2.E(0)

    var chatSource: ChatSource? = null

    /**
     * The open order discussion as its request id paired with its paging source; null when none is
     * recorded.
     */
    var orderDiscussion: Pair<Int, OrderDiscussionSource>? = null
    /** [orderDiscussion] as the discussion's source factory records it. */
    var discussionSource: Pair<Int, OrderDiscussionSource>? by ::orderDiscussion
    /** The API an order discussion pages and marks read through (OrderDiscussionSourceFactory, ChatSourceCallback). */
    val discussionRepository get() = apiHolder
    val messageRepository get() = apiHolder

    // Транслируем данные в общий SharedFlow
    val allConnections: Flow<PagingData<ConnectionResponse>>

    init {
        // An initial load of 10 makes the first fetch a single page instead of the library's
        // default of three page sizes.
        val config = PagingConfig(
            pageSize = 10,
            initialLoadSize = 10
        )
        // Pager calls this for the first load and again after every invalidate; storing each new
        // source in connectionsPageSource.pager lets the badge handler invalidate the live one
        // rather than a stale one.
        val pagingSourceFactory = {
            MyConnectionsCachedSource(
                ConnectionFilter.ALL,
                ConnectionsIntUpdater(this),
                serviceHolder,
                ConnectionsEventLambda(this),
                socketCacheManger
            ).also { connectionsPageSource.pager = it }
        }

        val pager = Pager(
            pagingSourceFactory = pagingSourceFactory,
            initialKey = null,
            config = config
        )

        // cachedIn keeps the loaded pages for as long as viewModelScope lives, so collectors share
        // them across screen rebuilds.
        allConnections = pager.flow.cachedIn(viewModelScope)
    }

    /**
     * Starts as null; ChatThreadSource is the same ChatSource class that chatSource holds,
     * imported under another name.
     */
    val pendingState = bf.h_2.E<ChatThreadSource?>(null)

    /** The All list's socket-cache stats and source holder, as the screen's pull-to-refresh reaches them. */
    val pagingLoader get() = socketCacheManger.cacheStats
    /**
     * The holder whose pager field the All list's factory refills with each new source.
     */
    val pagingSourceHolder get() = connectionsPageSource
    /** The socket client, for the filtered lists' sources (MyConnectionsSourceFactory). */
    val socketRepository get() = socketCacheManger
}
