/*
 * Holds the leaderboard screen's tab and period choices and four paged lists: requesters and
 * creators, each for a daily and an absolute period. Each list is a Pager whose factory builds a
 * new LeaderboardSource from the shared store and two callbacks bound to this view model, then
 * records that source in a matching field. The flows are cached in viewModelScope, so collectors
 * share loaded pages until the view model is cleared.
 */
package com.quasavik.androidapp.ui.viewModels

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingSource
import androidx.paging.cachedIn
import base.BaseViewModel
import com.quasavik.androidapp.ui.viewModels.pageSources.LeaderboardSource
import app.creators.TopUsersTab
import app.topcontent.TopContentPeriod
import app.repository.LeaderboardStatisticsStore

class LeaderboardViewModel(val leaderboardUseCase: LeaderboardStatisticsStore) :
    BaseViewModel() {

    /**
     * These are Compose state, so composables that read them recompose when they change; the tab
     * starts on Creators and both periods on DAILY.
     */
    val leaderboardType = mutableStateOf(TopUsersTab.Creators)
    val creatorsPeriod = mutableStateOf(TopContentPeriod.DAILY)
    val requestersPeriod = mutableStateOf(TopContentPeriod.DAILY)

    // Latest paging source created for each list
    lateinit var topRequestersDaily: PagingSource<*, *>
    /**
     * Assigned only inside the Pager factories, which run when a flow is first collected or after
     * a source is invalidated; reading one before that throws
     * UninitializedPropertyAccessException. The star projection lets one field type hold sources
     * of any key and item type.
     */
    lateinit var topRequestersAbsolute: PagingSource<*, *>
    lateinit var topCreatorsDaily: PagingSource<*, *>
    lateinit var topCreatorsAbsolute: PagingSource<*, *>


    val selectedItem = mutableStateOf<Int?>(null)


    /**
     * --------- requesters -----------
     * */


    val topRequestersDailyFlow =
        Pager(
            config = PagingConfig(
                pageSize = 10,
                initialLoadSize = 10
            )
        ) {
            // The factory lambda has no receiver, so this is the view model; each call makes a new
            // source, and the also block overwrites the stored one.
            LeaderboardSource(
                TopUsersTab.Requesters,
                TopContentPeriod.DAILY,
                leaderboardUseCase,
                TopDailyListLambda(this),
                LeaderboardIntUpdater(this)
            ).also {
                topRequestersDaily = it
            }
        }.flow.cachedIn(viewModelScope)

    val requestersPageState = mutableStateOf<Int?>(null)

    /**
     * Like the other three pagers, this loads ten items per page, and its first load is also ten
     * instead of Paging's default of three pages.
     */
    val topRequestersAbsoluteFlow =
        Pager(
            config = PagingConfig(
                pageSize = 10,
                initialLoadSize = 10
            )
        ) {
            // The callbacks load each listed user's statistic and keep page state in this view
            // model, which outlives every source the factory recreates.
            LeaderboardSource(
                TopUsersTab.Requesters,
                TopContentPeriod.ABSOLUTE,
                leaderboardUseCase,
                TopAbsoluteListLambda(this),
                DailyRankUpdater(this)
            ).also {
                topRequestersAbsolute = it
            }
        }.flow.cachedIn(viewModelScope)


    val creatorsPageState = mutableStateOf<Int?>(null)
    val topCreatorsDailyFlow =
        Pager(
            config = PagingConfig(
                pageSize = 10,
                initialLoadSize = 10
            )
        ) {
            LeaderboardSource(
                TopUsersTab.Creators,
                TopContentPeriod.DAILY,
                leaderboardUseCase,
                LeaderboardCreatorsLambda(this),
                AbsoluteRankUpdater(this)
            ).also {
                topCreatorsDaily = it
            }
        }.flow.cachedIn(viewModelScope)

    /**
     * Written only by the lambda passed to the creators-absolute source below, and null until that
     * source first reports a value.
     */
    val creatorsAbsolutePageState = mutableStateOf<Int?>(null)
    val topCreatorsAbsoluteFlow =
        Pager(
            config = PagingConfig(
                pageSize = 10,
                initialLoadSize = 10
            )
        ) {
            // This is a plain lambda rather than a callback object, and it copies each value the
            // source reports into creatorsAbsolutePageState.
            LeaderboardSource(
                TopUsersTab.Creators,
                TopContentPeriod.ABSOLUTE,
                leaderboardUseCase,
                TopAbsoluteListLoaderLambda(this),
                { creatorsAbsolutePageState.value = it }
            ).also {
                topCreatorsAbsolute = it
            }
        }.flow.cachedIn(viewModelScope)

}
