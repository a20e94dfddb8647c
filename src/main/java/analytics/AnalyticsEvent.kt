/*
 * Defines the app's analytics events as a sealed hierarchy. Each event fixes, when it is built, a
 * page (screen), an action (type), a params map, an event name and the EventSendIn source that
 * routes it: ClickEvent subclasses go to GATE_WAY, AppsFlyerEvent ones to APPS_FLYER and
 * ScreenEvent ones to OUR_API. Many nested objects are only factories that rebuild an existing
 * event class under the name a screen calls it by, often reordering or defaulting its arguments. A
 * sender reads name and source and calls toParams, which merges screen and type into the map as
 * "page" and "type". Because screen and type are open and overridden further down, toParams always
 * sees the most derived values.
 */
package analytics

import com.quasavik.androidapp.ui.viewModels.ProfileViewModel

/**
 * Base of every event. The screen and type passed here are stored in the base's own fields, but
 * subclasses override both properties, and toParams reads them through the getters, so the
 * overriding values are the ones sent. params is the event's own payload, name is the event name a
 * sender uses and source selects the destination. Nothing here checks the map: its keys and values
 * are whatever each subclass puts in, including null values.
 */
sealed class AnalyticsEvent(
    open val screen: String? = null,
    open val type: String? = null,
    val params: Map<String, Any?>,
    val name: String?,
    val source: EventSendIn,
) {
    /**
     * Events routed through EventSendIn.GATE_WAY; this constructor fixes the source, so no
     * subclass can choose another. type and screen are overridable constructor properties, and
     * many subclasses pass them here and also override them again. The argument order here is
     * type, screen, params, name. Several nested families (ActionClickEvent,
     * UserProfileClickEvent, AttachPostClick, FileClickEvent, ResultEvent) take screen first in
     * their own constructors, so check each constructor before adding a subclass.
     */
    sealed class ClickEvent(
        override val type: String? = null,
        override val screen: String? = null,
        params: Map<String, Any?> = emptyMap(),
        name: String,
    ) : AnalyticsEvent(screen = screen, type = type, params = params, name = name, source = EventSendIn.GATE_WAY) {

        /**
         * Balance screen button pushes. type and screen are final here, so subclasses choose them
         * only through the constructor arguments, never by overriding.
         */
        sealed class BalanceClickEvent(
            final override val type: String?,
            final override val screen: String?,
            params: Map<String, Any?>,
        ) : ClickEvent(type, screen, params, "button:push") {
            /**
             * Used by TopUpClick and WithdrawalClick: BalanceClickEvent("click_top_up") gives page
             * "balances", type "click_top_up" and empty params.
             */
            constructor(type: String?) : this(type, "balances", emptyMap())

            class TopUpClick : BalanceClickEvent("click_top_up")

            /** A follow change's outcome as the profile's handlers (app.profile3) post it: Enable a follow, Disable an unfollow. */
            companion object {
                // The arguments arrive as (result, creatorId, fanId), but FollowUserProfileResult
                // takes (result, fanId, creatorId), so they are swapped here, and a null fanId is
                // sent as 0. Example: Enable(true, 7, null) gives page "user_profile", type
                // "click_follow" and params {result=true, fan_id=0, creator_id=7}, sent under the
                // name "result".
                fun Enable(result: Boolean, creatorId: Int, fanId: Int?) = ResultEvent.FollowUserProfileResult(result, fanId ?: 0, creatorId)
                // Same mapping as Enable, but it builds UnfollowUserProfileResult, so the type is
                // "click_unfollow".
                fun Disable(result: Boolean, creatorId: Int, fanId: Int?) = ResultEvent.UnfollowUserProfileResult(result, fanId ?: 0, creatorId)
            }

            class WithdrawalClick : BalanceClickEvent("click_withdrawal")

            /**
             * Passes page "top_up_balance" explicitly instead of the secondary constructor's
             * "balances". The map is built in place so that "value" can be left out: a null value
             * adds no key, while 25 adds the string "$25". is_card is always present. Example:
             * (25, false) gives {value=$25, is_card=false}, and (null, true) gives {is_card=true}.
             */
            class ContinueTopUpClick(value: Int?, isCard: Boolean) : BalanceClickEvent(
                "click_continue_topup",
                "top_up_balance",
                mutableMapOf<String, Any?>().apply {
                    if (value != null) put("value", "\$$value")
                    put("is_card", isCard)
                }
            )
        }

        /**
         * Bottom bar tab taps. The page "bottom_navigation" is given twice: once passed up to
         * ClickEvent and once by the overriding property below. toParams reads the override. Each
         * tab subclass supplies only its type.
         */
        sealed class BottomNavigationClick(final override val type: String?) : ClickEvent(type, "bottom_navigation", emptyMap(), "button:push") {
            /**
             * Initialized only after the super constructors have run. That does no harm, because
             * no constructor in the chain reads screen; the value is needed only when toParams is
             * called later.
             */
            final override val screen: String? = "bottom_navigation"

            class ConnectionsTabClick : BottomNavigationClick("tab_connections")

            class DiscoverTabClick : BottomNavigationClick("tab_discover")

            class ProfileTabClick : BottomNavigationClick("tab_profile")

            class ResponsesTabClick : BottomNavigationClick("tab_responses")
        }

        /** The My Connections tip's action button: its chat action click, then the tip shown. */
        sealed class ChatClick(type: String) : ClickEvent(type, "tab_connections", emptyMap(), "button:push") {
            class ChatActionClicked : ChatClick("click_chat_action")
        }

        /**
         * The tips page; TipShown records that a tip was displayed, yet it goes out under the same
         * "button:push" name as a tap.
         */
        sealed class TipClick(type: String) : ClickEvent(type, "tips", emptyMap(), "button:push") {
            class TipShown : TipClick("tip_shown")
        }

        /**
         * Same type as ChangePasswordClick below; the two differ only in page, "security" here and
         * "change_password" there.
         */
        class SecurityChangePasswordClick : ClickEvent("click_change_password", "security", emptyMap(), "button:push")

        /**
         * mapOf keeps a key whose value is null, so country_id is sent even when no country is
         * known. The same holds for every nullable id placed in a map in this file.
         */
        class ChooseCountryClick(countryId: Int?) : ClickEvent("choose_country", "change_counrty", mapOf("country_id" to countryId), "button:push")

        class ChangePasswordClick : ClickEvent("click_change_password", "change_password", emptyMap(), "button:push")

        /** A click named by its screen (analytics.ScreenEvent, the settings menu's rows); the subclass gives its type. */
        open class ScreenClickEvent(screen: String?, params: Map<String, Any?>) : ClickEvent(null, screen, params, "button:push")

        /** The intro tutorial's buttons; PageSelected carries the page index. */
        sealed class Tutorial(type: String?, params: Map<String, Any?> = emptyMap()) : ClickEvent(type, "tutorial", params, "button:push") {
            class Skip : Tutorial("click_skip")
            class SkipToEnd : Tutorial("click_skip_to_end")
            class StartNow : Tutorial("click_start_now")
            /**
             * The page index is sent as the caller's string, with no conversion to a number.
             */
            class PageSelected(page: String) : Tutorial("page_selected", mapOf("page" to page))
        }

        /** What a user did on a screen besides a button push. */
        sealed class UserEvent(type: String?, screen: String?, params: Map<String, Any?>) : ClickEvent(type, screen, params, "user:event") {
            /** The wall of a profile tab scrolled to another page (1 = the second page). */
            class PageChanged(tab: String, page: Int) : UserEvent("page_changed", "user_profile", mapOf("tab" to tab, "page" to page))
            /** A further page of a Discover list loaded (1 = the second page). */
            class PageLoaded(list: String, page: Int) : UserEvent("page_loaded", "tab_explore", mapOf("list" to list, "page" to page))
            /** The first page of "specially for you" loaded with these users. */
            class DiscoverEspeciallyForYouLoaded(userIds: List<Int>) : UserEvent("especially_for_you_loaded", "tab_explore", mapOf("user_ids" to userIds))
            /** A user search answered with these first users. */
            class SearchResults(text: String, screen: String, userIds: List<Int>) : UserEvent("search_results", screen, mapOf("text" to text, "user_ids" to userIds))
            /** A profile shared (ShareActionsKt.handleUserAction): whether it is verified. */
            class Profile(isVerified: Boolean, userId: Int) : UserEvent("share_profile", "user_profile", mapOf("is_verified" to isVerified, "user_id" to userId))
            /** The categories chooser searched ([from] = which chooser): the text and the first categories found. */
            class SearchEvent(searchedText: String, from: String, listOfChosenCategories: List<Int>) : UserEvent("search", from, mapOf("text" to searchedText, "categories_id" to listOfChosenCategories))
            /** The own categories saved from the chooser: the ones before and the chosen ones. */
            object EditCategories {
                /**
                 * before may be null, and the key is then still sent with a null value; after is
                 * always a list, possibly empty.
                 */
                class Changed(before: List<Int>?, after: List<Int>) : UserEvent("edit_categories", "categories", mapOf("before" to before, "after" to after))
            }
        }

        /** The share sheets (a verified profile's link sheet). */
        sealed class ShareSheet(type: String?) : ClickEvent(type, "share", emptyMap(), "button:push") {
            class Opened : ShareSheet("share_sheet_opened")
        }

        /** A profile's screen: shared straight to the chooser, from the screen named by `from`. */
        sealed class ProfileScreen(type: String?, params: Map<String, Any?>) : ClickEvent(type, "user_profile", params, "button:push") {
            /**
             * Opens the share chooser for a profile: user_id is the shared profile, and from may
             * be null.
             */
            class Opened(userId: Int, from: String?) : ProfileScreen("click_share_profile", mapOf("user_id" to userId, "from" to from))
        }

        /** The feed's banners between cards (app.feed.BannerTypeHandler). */
        sealed class BannerClick(type: String) : ClickEvent(type, "feed", emptyMap(), "button:push") {
            /**
             * The banners are objects, so every send reuses one instance with fixed page, type and
             * empty params. Most classes in this file create a new instance for each event
             * instead.
             */
            object TopContent : BannerClick("click_banner_top_content")
            object SubscribeToBloggers : BannerClick("click_banner_leaderboard")
        }

        /** The likes list's taps (likes.LikesFragment): a row's user followed or unfollowed, or opened; guess: page "likes_feed". */
        sealed class ProfileEvent(type: String, userId: String) : ClickEvent(type, "likes_feed", mapOf("user_id" to userId), "button:push") {
            /**
             * user_id is taken as a String and sent exactly as given, unlike the Int ids used by
             * most other events.
             */
            class Follow(userId: String) : ProfileEvent("click_follow", userId)
            class Unfollow(userId: String) : ProfileEvent("click_unfollow", userId)
            class UserClick(id: String) : ProfileEvent("click_user", id)
        }

        /** An event whose params, type and page its caller names (the likes list's results). */
        object Custom {
            /**
             * The arguments come in the order params, type, screen, the reverse of ClickEvent's
             * own order. The caller's map is passed on as it is.
             */
            class WithParams(params: Map<String, Any?>, type: String, screen: String) : ClickEvent(type, screen, params, "button:push")
        }

        /** A follow button in the followers/following lists (UserListFragment): the list, whether the change failed, the profile's and the row's user. */
        sealed class FollowButton(type: String, source: String, failed: Boolean, userId: Int, itemId: Int) :
            ClickEvent(type, source, mapOf("is_error" to failed, "user_id" to userId, "target_id" to itemId), "button:push") {
            /**
             * source becomes the page, so each list reports under its own screen name. failed goes
             * under is_error, userId under user_id and itemId under target_id. Unfollow differs
             * only in its type.
             */
            class Follow(source: String, failed: Boolean, userId: Int, itemId: Int) : FollowButton("click_follow", source, failed, userId, itemId)
            class Unfollow(source: String, failed: Boolean, userId: Int, itemId: Int) : FollowButton("click_unfollow", source, failed, userId, itemId)
        }

        /**
         * Follow list taps. type and screen are final and chosen only through constructor
         * arguments; the secondary constructor supplies empty params.
         */
        sealed class FollowClickEvent(
            final override val type: String?,
            final override val screen: String?,
            params: Map<String, Any?>,
        ) : ClickEvent(type, screen, params, "button:push") {
            constructor(type: String?, screen: String?) : this(type, screen, emptyMap())

            class UnitFollowingClick : FollowClickEvent("unit_following", "followers")

            class UnitFollowersClick : FollowClickEvent("unit_followers", "following")

            /**
             * page is the caller's screen name. The ids go under creator_id and fan_id;
             * UnfollowClick below builds the same map with type "click_unfollow".
             */
            class FollowUserClick(page: String, creatorId: Int, fanId: Int) : FollowClickEvent(
                "click_follow",
                page,
                mapOf(
                    "creator_id" to creatorId,
                    "fan_id" to fanId,
                )
            )

            class UnfollowClick(page: String, creatorId: Int, fanId: Int) : FollowClickEvent(
                "click_unfollow",
                page,
                mapOf(
                    "creator_id" to creatorId,
                    "fan_id" to fanId,
                )
            )

            class SortByClick : FollowClickEvent("click_sort_by", "followers")

            /**
             * The three sort choices are objects on page "sort_following", each a single instance
             * reused on every send.
             */
            object SortDefaultClick : FollowClickEvent("choose_default", "sort_following")

            object SortEarliestClick : FollowClickEvent("choose_date_earlest", "sort_following")

            object SortLatestClick : FollowClickEvent("choose_date_latest", "sort_following")
        }

        /**
         * Only screen is a property here. type is a plain parameter passed up to ClickEvent, and
         * the nested groups override it when they need to. The nested groups fix the pages
         * "filter", "tab_explore", "users_list", "event" and "search", and RejectRequest uses
         * "request".
         */
        sealed class ChannelEvent(
            type: String?,
            final override val screen: String?,
            params: Map<String, Any?>,
        ) : ClickEvent(type, screen, params, "button:push") {
            /**
             * Page "filter". ApplyChannelFiltersClick sends all filter settings as one nullable
             * string under "settings".
             */
            sealed class ChannelFilterEvent(final override val type: String?, params: Map<String, Any?>) : ChannelEvent(type, "filter", params) {
                class ResetChannelFiltersClick : ChannelFilterEvent("click_reset_all", emptyMap())

                class ApplyChannelFiltersClick(settings: String?) : ChannelFilterEvent("click_apply_filters", mapOf("settings" to settings))
            }

            sealed class ChannelSelectionEvent(final override val type: String?, params: Map<String, Any?>) : ChannelEvent(type, "tab_explore", params) {
                /**
                 * A Discover banner tap, type "click_banner". value and action are sent as given,
                 * and value may be null.
                 */
                class ChannelSelectedEvent(value: Int?, action: String) : ChannelSelectionEvent(
                    "click_banner",
                    mapOf(
                        "value" to value,
                        "action" to action
                    )
                )

                /**
                 * categoryId is a String here, while country, range_num and value are nullable
                 * Ints; all four keys are present on every event.
                 */
                class ChannelUserClick(categoryId: String, country: Int?, rangeNum: Int?, value: Int?) : ChannelSelectionEvent(
                    "click_user",
                    mapOf(
                        "category_id" to categoryId,
                        "country" to country,
                        "range_num" to rangeNum,
                        "value" to value
                    )
                )

                class ChannelFilterClick : ChannelSelectionEvent("click_filter", emptyMap())
            }

            /**
             * Page "users_list". ChannelUsersClick and ChannelUsersRangeClick share the type
             * "click_user" and differ only in their keys: category and country on one side,
             * range_num on the other.
             */
            sealed class ChannelUsersEvent(final override val type: String?, params: Map<String, Any?>) : ChannelEvent(type, "users_list", params) {
                class ChannelUsersClick(countryId: Int?, value: Int?, categoryId: String?) : ChannelUsersEvent(
                    "click_user",
                    mapOf(
                        "category_id" to categoryId,
                        "country_id" to countryId,
                        "value" to value,
                    )
                )

                class ChannelUsersFilterClick(countryId: Int?, categoryId: String?) : ChannelUsersEvent(
                    "click_filter",
                    mapOf(
                        "category_id" to categoryId,
                        "country_id" to countryId
                    )
                )

                class ChannelUsersRangeClick(value: Int?, rangeNum: Int?) : ChannelUsersEvent(
                    "click_user",
                    mapOf(
                        "range_num" to rangeNum,
                        "value" to value
                    )
                )
            }

            /** A channel event of the event's users page (analytics.ClickUserEvent); the page name "event" is a guess. */
            open class Base(type: String?, params: Map<String, Any?>) : ChannelEvent(type, "event", params)

            /** Discover's user search: a found profile opened at its place in the results. */
            sealed class Search(final override val type: String?, params: Map<String, Any?>) : ChannelEvent(type, "search", params) {
                class ProfileOpened(userId: Int, position: Int) : Search("click_user", mapOf("user_id" to userId, "position" to position))
            }

            /** A request declined on its screen (app.responses.DeclineReasonSender): the sender, the request, where it came from. */
            class RejectRequest(id: Int?, requestId: Int?, source: String?) : ChannelEvent(
                "click_decline", "request", mapOf("user_id" to id, "request_id" to requestId, "source" to source)
            )
        }

        /**
         * Takes an ArrayList<Int?>; the companion's SaveCategories copies a List<Int> into a new
         * one for it. The list object itself goes into params, so a later change to that list
         * would show in toParams.
         */
        class SaveCategoriesClick(categoriesId: ArrayList<Int?>) : ClickEvent("click_save_categories", "categories", mapOf("categories_id" to categoriesId), "button:push")

        /** The chooser's save's outcome (SaveCategoriesResult) as app/discover names it. */
        object CategoriesEvent {
            /**
             * Passes the ids and the outcome straight to SaveCategoriesResult, which gives page
             * "categories", type "click_save_categories" and the name "result".
             */
            fun CategoryListAction(selectedCategoryIds: List<Int>, succeed: Boolean) = ResultEvent.SaveCategoriesResult(selectedCategoryIds, succeed)
        }

        /**
         * Profile screen taps. screen defaults to "tab_profile" and params to empty, so most
         * subclasses give only a type. A few name a page positionally, and others pass params by
         * name so that the default page stays.
         */
        sealed class ProfileClick(
            final override val type: String?,
            final override val screen: String? = "tab_profile",
            params: Map<String, Any?> = emptyMap(),
        ) : ClickEvent(type, screen, params, "button:push") {
            class EditProfileDefaultClick : ProfileClick("click_edit_profile")

            /**
             * tabType becomes the event type, and isTab picks the page: true gives "tab_profile",
             * false gives "user_profile". Example: (12, "click_posts", false) gives page
             * "user_profile", type "click_posts" and params {user_id=12}.
             */
            class UserProfileClick(userId: Int?, tabType: String, isTab: Boolean) : ProfileClick(tabType, if (isTab) "tab_profile" else "user_profile", mapOf("user_id" to userId))

            class EditRequestsClick : ProfileClick("click_edit_requests")

            /**
             * The chosen filter is the type itself, on page "filter_posts", with no params.
             */
            class PostsFilterClick(type: String) : ProfileClick(type, "filter_posts")

            /**
             * params is passed by name, so the page keeps its default "tab_profile".
             */
            class SocialAccountsProfileClick(socialAccountId: String) : ProfileClick(
                "click_social_accounts",
                params = mapOf("social_account_id" to socialAccountId)
            )

            class FollowersProfileClick : ProfileClick("click_followers")

            class FollowingProfileClick : ProfileClick("click_following")

            class ShareLinkProfileClick : ProfileClick("click_share_link")

            /**
             * UploadPhotoClick, NewPostClick, BalanceProfileClick, PhotoProfileClick and
             * FilterPostsClick are single shared instances. ProfileEvents and MyProfile hand out
             * some of these same objects instead of building new ones.
             */
            object UploadPhotoClick : ProfileClick("click_upload_new_photo")

            object NewPostClick : ProfileClick("click_new_post")

            object BalanceProfileClick : ProfileClick("click_balance")

            object PhotoProfileClick : ProfileClick("click_photo")

            /**
             * The page stays at the default "tab_profile", because only params is named.
             */
            class CategoryProfileClick(categoryId: Int) : ProfileClick("click_category", params = mapOf("category_id" to categoryId))

            class FindSomeoneProfileClick : ProfileClick("click_find_someone")

            class SettingsClick : ProfileClick("click_settings")

            object FilterPostsClick : ProfileClick("click_filter_posts")

            /**
             * Both popup buttons sit on page "popup_create_post" and send the caller's dontAsk
             * flag under dont_ask. The matching FillProfilePopupResult and CancelPopupResult add
             * result true.
             */
            class FillProfilePopupClick(dontAsk: Boolean) : ProfileClick("fill_profile", "popup_create_post", mapOf("dont_ask" to dontAsk))

            class CancelPopupClick(dontAsk: Boolean) : ProfileClick("click_cancel", "popup_create_post", mapOf("dont_ask" to dontAsk))
        }

        /**
         * Phone number and contact cost screen taps. Each subclass names its own type, page and
         * params.
         */
        sealed class GarmeBexClick(
            type: String?, screen: String?, params: Map<String, Any?>,
        ) : ClickEvent(type, screen, params, "button:push") {
            /**
             * Built by Profile.BindPhone.ContinueClick. country_id may be null.
             */
            class ContinuePhoneClick(countryId: Int?) : GarmeBexClick("click_continue_phone_number", "phone_number", mapOf("country_id" to countryId))

            class ChangePhoneClick : GarmeBexClick("click_change_phone_number", "phone_number", emptyMap())

            /**
             * The price is sent as a string with a leading "$": 15 becomes "$15", and null becomes
             * "$null". The two offer strings are passed through unchanged.
             * Tracked.ClickEvent.ChatSaveClickEvent builds this event.
             */
            class SaveGarmeBexClick(
                isDirectMessage: Boolean, directMessagePrice: Int?,
                customRequestPrices: String, customRequestName: String,
            ) : GarmeBexClick(
                "click_save_contact_cost",
                "contact_cost",
                mapOf(
                    "is_direct_message" to isDirectMessage,
                    "direct_message_price" to "\$$directMessagePrice",
                    "custom_request_prices" to customRequestPrices,
                    "custom_request_name" to customRequestName
                )
            )
        }

        /**
         * Its constructor takes screen before type, the reverse of ClickEvent's order, and swaps
         * them back when calling up. Subclasses must pass their arguments in this screen, type
         * order.
         */
        sealed class ActionClickEvent(screen: String?, type: String?, params: Map<String, Any?>) : ClickEvent(type, screen, params, "button:push") {
            /**
             * Two constructors. With no arguments it is the "click_find_someone" tap on page
             * "tab_connections". With a type and params it is on page "requests". The subclasses
             * pick one of them through their super call.
             */
            sealed class RequestsClick : ActionClickEvent {
                constructor() : super("tab_connections", "click_find_someone", emptyMap())

                constructor(type: String?, params: Map<String, Any?>) : super("requests", type, params)

                class NewRequestClick(userId: Int?) : RequestsClick("click_new_request", mapOf("user_id" to userId))

                /**
                 * The type is the caller's own, and the params hold only user_id.
                 */
                class TypedRequestClick(userId: Int?, type: String) : RequestsClick(type, mapOf("user_id" to userId))

                class OpenChatClick(userId: Int?) : RequestsClick("click_open_chat", mapOf("user_id" to userId))

                class OpenRequestClick(requestId: Int) : RequestsClick("click_open_request", mapOf("request_id" to requestId))
            }

            /**
             * Defaults to page "chat" and empty params. Subclasses that pass only type and params
             * by name therefore land on "chat", while positional calls give the page first.
             */
            sealed class ChatActionClick(
                screen: String? = "chat",
                type: String?,
                params: Map<String, Any?> = emptyMap(),
            ) : ActionClickEvent(screen, type, params) {
                /**
                 * Positional arguments: page "top_up_balance" and type "cancel_top_up", with no
                 * params.
                 */
                class CancelTopUpClick : ChatActionClick("top_up_balance", "cancel_top_up")

                class AnswerMessageClick(buyerId: Int?, sellerId: Int?) : ChatActionClick(
                    type = "click_answer_message",
                    params = mapOf("buyer_id" to buyerId, "seller_id" to sellerId)
                )

                /**
                 * Same type as AnswerMessageClick, with a cost added as "$" plus the number.
                 * Receivers tell the two apart only by the cost key.
                 */
                class AnswerMessageWithCostClick(buyerId: Int?, sellerId: Int?, cost: Int?) : ChatActionClick(
                    type = "click_answer_message",
                    params = mapOf("cost" to "\$$cost", "buyer_id" to buyerId, "seller_id" to sellerId)
                )

                class QuestionMessageClick(buyerId: Int?, sellerId: Int?) : ChatActionClick(
                    type = "click_question_message",
                    params = mapOf("buyer_id" to buyerId, "seller_id" to sellerId)
                )

                class QuestionMessageWithCostClick(buyerId: Int?, sellerId: Int?, cost: Int?) : ChatActionClick(
                    type = "click_question_message",
                    params = mapOf("cost" to "\$$cost", "buyer_id" to buyerId, "seller_id" to sellerId)
                )

                class AttachClick(buyerId: Int?, sellerId: Int?) : ChatActionClick(
                    type = "click_attach",
                    params = mapOf("buyer_id" to buyerId, "seller_id" to sellerId)
                )

                /**
                 * sum is never null here, so the value always reads like "$40". The page is
                 * "top_up_balance", not "chat".
                 */
                class TopUpContinueClick(sum: Int) : ChatActionClick("top_up_balance", "click_continue_topup", mapOf("sum" to "\$$sum"))

                /**
                 * seller_id is ProfileViewModel.currentUserId, read when the event is built, so
                 * the signed-in user at that moment is recorded as the seller.
                 */
                class MakeFreeClick(buyerId: Int) : ChatActionClick("chat_actions", "click_make_free", mapOf("buyer_id" to buyerId, "seller_id" to ProfileViewModel.currentUserId))
            }

            /**
             * Two constructors: screen and type with no params, or params alone, which gives page
             * "tab_connections" and type "click_connection".
             */
            sealed class ConnectionClick : ActionClickEvent {
                constructor(screen: String?, type: String?) : super(screen, type, emptyMap())

                constructor(params: Map<String, Any?>) : super("tab_connections", "click_connection", params)

                class FilterConnectionClick : ConnectionClick("tab_connections", "click_filter")

                /**
                 * Extends RequestsClick through its no-argument constructor rather than
                 * ConnectionClick, despite where it is nested. It therefore counts as a
                 * RequestsClick in type checks and sends "click_find_someone" on
                 * "tab_connections".
                 */
                class FindSomeoneClick : RequestsClick()

                class TypedFilterClick(type: String) : ConnectionClick("filter", type)

                /**
                 * Uses the params-only constructor. earned may be null; the incoming and outgoing
                 * counts are always numbers.
                 */
                class ConnectionCountsClick(userId: Int, incoming: Int, outgoing: Int, earned: Int?) : ConnectionClick(
                    mapOf(
                        "user_id" to userId,
                        "count_incoming" to incoming,
                        "count_outgoing" to outgoing,
                        "count_earned" to earned
                    )
                )
            }
        }

        sealed class SaveClickEvent(
            type: String?, screen: String?, params: Map<String, Any?>,
        ) : ClickEvent(type, screen, params, "button:push") {
            /**
             * The type is the caller's, the page is "fill_your_profile" and the params are empty.
             */
            class FillYourProfileClick(type: String) : SaveClickEvent(type, "fill_your_profile", mapOf())

            /**
             * basic_info, contact_cost, social_accounts and categories are always sent as true;
             * only result and phone_number vary between events.
             */
            class SaveProfileClick(
                result: Boolean, phoneNumber: Boolean,
            ) : SaveClickEvent(
                "click_save", "fill_your_profile", mapOf(
                    "result" to result, "basic_info" to true,
                    "contact_cost" to true, "phone_number" to phoneNumber,
                    "social_accounts" to true, "categories" to true
                )
            )

            /**
             * Built by Profile.EditPaysenges.SaveClick. Its outcome counterpart is
             * ResultEvent.SaveBasicInfoResult, with the same page, type and flags.
             */
            class SaveBasicInfoClick(isChangePhoto: Boolean, isChangeInfo: Boolean) : SaveClickEvent("click_save_basic_info", "basic_info", mapOf("is_change_photo" to isChangePhoto, "is_change_info" to isChangeInfo))
        }

        /**
         * type is overridden here but not final; the page is always "edit_profile".
         */
        sealed class EditProfileClick(override val type: String?, params: Map<String, Any?>) : ClickEvent(type, "edit_profile", params, "button:push") {
            /**
             * Each flag tells whether that field changed. Profile.EditUser.SaveClick passes them
             * in the order avatar, name, surname, nickname.
             */
            class UpdateInfoClick(
                photo: Boolean, firstName: Boolean, lastName: Boolean, nickname: Boolean,
            ) : EditProfileClick(
                "click_update_info",
                mapOf(
                    "photo" to photo,
                    "first_name" to firstName,
                    "last_name" to lastName,
                    "nickname" to nickname
                )
            )
        }

        sealed class TutorialClickEvent(final override val type: String?, final override val screen: String?) : ClickEvent(type, screen, emptyMap(), "button:push") {
            /**
             * The page is built from step: "3" gives "tutorial_step_3", and a null step gives
             * "tutorial_step_null".
             */
            class CloseTutorialStepClick(step: String?) : TutorialClickEvent("click_close_tutorial", "tutorial_step_$step")

            class CancelTutorialClick : TutorialClickEvent("click_cancel", "popup_tutorial")

            class SkipTutorialClick : TutorialClickEvent("skip", "popup_tutorial")

            class GuideClick : TutorialClickEvent("click_guide", "settings_profile")

            /**
             * StartNowClick and CloseTutorialClick use page "tutorial_step_6", the same page that
             * CloseTutorialStepClick("6") would build.
             */
            class StartNowClick : TutorialClickEvent("click_start_now", "tutorial_step_6")

            class CloseTutorialClick : TutorialClickEvent("click_close_tutorial", "tutorial_step_6")
        }

        /**
         * Objects: one shared instance each, with empty params.
         */
        sealed class ExploreClickEvent(final override val type: String?, final override val screen: String?) : ClickEvent(type, screen, emptyMap(), "button:push") {
            object PsgTopContentClick : ExploreClickEvent("click_psg_top_content", "feed")

            object PsgTopCreatorsClick : ExploreClickEvent("click_psg_top_creators", "feed")

            object LeaderboardClick : ExploreClickEvent("click_leaderboard", "tab_explore")
        }

        /**
         * Popup buttons. Each one has a no-argument ResultEvent (ChangedMindPopupResult,
         * HadProblemPopupResult and the three GotIt results) with the same page and type plus
         * result true.
         */
        sealed class PopupTutorialClick(final override val type: String?, final override val screen: String?) : ClickEvent(type, screen, emptyMap(), "button:push") {
            class ChangedMindPopupClick : PopupTutorialClick("click_changed_mind", "popup_not_topup")

            class HadProblemPopupClick : PopupTutorialClick("click_had_problem", "popup_not_topup")

            class GotItNewRequestClick : PopupTutorialClick("click_got_it", "popup_tutorial_new_request")

            class GotItRequestClick : PopupTutorialClick("click_got_it", "popup_tutorial_request")

            class GotItResponseClick : PopupTutorialClick("click_got_it", "popup_tutorial_response")
        }

        /**
         * The page is fixed to "paytag", both passed up and overridden; subclasses set only the
         * type and params.
         */
        sealed class PaytagClick(final override val type: String?, params: Map<String, Any?>) : ClickEvent(type, "paytag", params, "button:push") {
            final override val screen: String? = "paytag"

            /**
             * PaytagUserClick and PaytagUserProfileClick share type "click_user"; the second also
             * sends user_id.
             */
            class PaytagUserClick(paytagId: Int) : PaytagClick("click_user", mapOf("paytag_id" to paytagId))

            class PaytagUserProfileClick(userId: Int, paytagId: Int) : PaytagClick("click_user", mapOf("paytag_id" to paytagId, "user_id" to userId))

            class PaytagRequestClick(userId: Int, paytagId: Int) : PaytagClick("click_request", mapOf("paytag_id" to paytagId, "user_id" to userId))
        }

        /**
         * The entered code is sent as typed under "value". PromoCodeResult adds the outcome.
         */
        class PromoCodeClick(value: String) : ClickEvent("click_continue_code", "promo_code", mapOf("value" to value), "button:push")

        /**
         * Passes null type and screen up, then overrides type with the caller's value. toParams
         * therefore gives {type=...} with no page, and the name is "users:registration" rather
         * than a button push. ClickEvent.EmailClick builds it.
         */
        class RegistrationClick(override val type: String?) : ClickEvent(type = null, screen = null, params = emptyMap(), name = "users:registration")

        /**
         * The arguments come as params, then type, then screen; the secondary constructor gives
         * empty params. ResultClickEvent.GenericClick hands out this same class under another
         * name.
         */
        class GenericClick(
            params: Map<String, Any?>,
            override val type: String?,
            override val screen: String?,
        ) : ClickEvent(type, screen, params, "button:push") {
            constructor(type: String?, screen: String?) : this(emptyMap(), type, screen)
        }

        /**
         * The type and page are passed up and also overridden with the same constants, so every
         * subclass sends "click_send_request" on "new_request".
         */
        sealed class SendRequestClickEvent(params: Map<String, Any?>) : ClickEvent("click_send_request", "new_request", params, "button:push") {
            final override val type: String? = "click_send_request"
            final override val screen: String? = "new_request"

            /**
             * sellerId is sent twice, under seller_id and under user_id, and buyer_id is the
             * current user read when the event is built. cost is sent as the bare number here,
             * without the "$" prefix used by most other events.
             */
            class SendRequestClick(
                cost: Int?,
                sellerId: Int,
                requestType: String?,
                paytagId: Int?,
                requestName: String?,
                isPrivate: Boolean,
                isFile: Boolean,
            ) : SendRequestClickEvent(
                mapOf(
                    "cost" to cost,
                    "seller_id" to sellerId,
                    "buyer_id" to ProfileViewModel.currentUserId,
                    "request_type" to requestType,
                    "paytag_id" to paytagId,
                    "request_name" to requestName,
                    "user_id" to sellerId,
                    "is_private" to isPrivate,
                    "is_file" to isFile
                )
            )
        }

        /**
         * Page "report". The secondary constructor builds the three-id map for Cancel and
         * Continue; SendReportClick uses the primary constructor to add is_text.
         */
        sealed class ReportClickEvent(
            final override val type: String?,
            params: Map<String, Any?>,
        ) : ClickEvent(type, "report", params, "button:push") {
            /**
             * Builds {reason_id, user_id, reporter_id} from the three ids, keeping each key even
             * when its id is null.
             */
            constructor(type: String?, reasonId: Int?, userId: Int?, reporterId: Int?) : this(
                type,
                mapOf("reason_id" to reasonId, "user_id" to userId, "reporter_id" to reporterId),
            )

            class SendReportClick(isText: Boolean, reasonId: Int?, userId: Int?, reporterId: Int?) : ReportClickEvent(
                "click_send_report",
                mapOf(
                    "is_text" to isText,
                    "reason_id" to reasonId,
                    "user_id" to userId,
                    "reporter_id" to reporterId,
                )
            )

            class CancelReportClick(
                reasonId: Int?, userId: Int?, reporterId: Int?,
            ) : ReportClickEvent("click_cancel_report", reasonId, userId, reporterId)

            class ContinueReportClick(
                reasonId: Int?, userId: Int?, reporterId: Int?,
            ) : ReportClickEvent("click_continue", reasonId, userId, reporterId)
        }

        /**
         * There is no primary constructor. The first secondary takes screen, type, params (screen
         * first); the second takes type and params and fixes the page to "new_response". A
         * subclass passing two arguments therefore gets "new_response", while three arguments name
         * the page.
         */
        sealed class ResponseClick : ClickEvent {
            constructor(screen: String?, type: String?, params: Map<String, Any?>) : super(type, screen, params, "button:push")

            /** The card settings sheet's rows for a response (CardSettingsActionHandler): publish, hide, and another's card shown. */
            class PublishClick(responseId: Int, requestType: String?) : ResponseClick("own_actions_response", "click_make_publish", mapOf("response_id" to responseId, "request_type" to requestType))

            /**
             * Same shape as PublishClick, with type "click_make_hidden" on page
             * "own_actions_response".
             */
            class HideClick(responseId: Int, requestType: String?) : ResponseClick("own_actions_response", "click_make_hidden", mapOf("response_id" to responseId, "request_type" to requestType))

            /**
             * position and seller_id describe another user's response, on page
             * "other_actions_response".
             */
            class ShowClick(position: Int, sellerId: Int, requestType: String?) : ResponseClick("other_actions_response", "click_show", mapOf("position" to position, "seller_id" to sellerId, "request_type" to requestType))

            /**
             * Delegates to the three-argument constructor. DeclineRequestClick,
             * DeclineRequestIntClick, SendResponseClick and DeleteAttachClick use it.
             */
            constructor(
                type: String?, params: Map<String, Any?>,
            ) : this("new_response", type, params)

            /**
             * The signed-in user is the seller and the caller's buyerId is the buyer. cost goes
             * out as "$" plus the number, so null gives "$null"; the events below build their cost
             * the same way.
             */
            class PrivateResponseClick(
                buyerId: Int?, cost: Int?,
                requestType: String?,
            ) : ResponseClick("successful_response", "click_private", mapOf("seller_id" to ProfileViewModel.currentUserId, "buyer_id" to buyerId, "cost" to "\$$cost", "request_type" to requestType))

            class PublicResponseClick(
                buyerId: Int?, cost: Int?,
                requestType: String?,
            ) : ResponseClick("successful_response", "click_public", mapOf("seller_id" to ProfileViewModel.currentUserId, "buyer_id" to buyerId, "cost" to "\$$cost", "request_type" to requestType))

            /**
             * Passing type and params by name matches only the two-argument constructor, so the
             * page is "new_response".
             */
            class SendResponseClick(buyerId: Int?, cost: Int?, requestType: String?) : ResponseClick(
                type = "click_send_response",
                params = mapOf("seller_id" to ProfileViewModel.currentUserId, "buyer_id" to buyerId, "cost" to "\$$cost", "request_type" to requestType)
            )

            /**
             * DeclineRequestClick and DeclineRequestIntClick build identical events; only the
             * class differs.
             */
            class DeclineRequestClick(
                buyerId: Int,
                cost: Int?,
                requestType: String?,
            ) : ResponseClick("click_decline_request", mapOf("seller_id" to ProfileViewModel.currentUserId, "buyer_id" to buyerId, "cost" to "\$$cost", "request_type" to requestType))

            class DeclineRequestIntClick(
                buyerId: Int,
                cost: Int?,
                requestType: String?,
            ) : ResponseClick("click_decline_request", mapOf("seller_id" to ProfileViewModel.currentUserId, "buyer_id" to buyerId, "cost" to "\$$cost", "request_type" to requestType))

            /**
             * OpenFileClick, DeleteFileClick and AttachFileClick sit on page "create_response".
             * OpenFileResult, DeleteFileResult and AttachFileResult repeat their page and type
             * with a result added.
             */
            class OpenFileClick(
                buyerId: Int?,
                cost: Int?,
                requestType: String?,
            ) : ResponseClick("create_response", "click_open_file", mapOf("seller_id" to ProfileViewModel.currentUserId, "buyer_id" to buyerId, "cost" to "\$$cost", "request_type" to requestType))

            class DeleteFileClick(
                buyerId: Int?,
                cost: Int?,
                requestType: String?,
            ) : ResponseClick("create_response", "click_delete_file", mapOf("seller_id" to ProfileViewModel.currentUserId, "buyer_id" to buyerId, "cost" to "\$$cost", "request_type" to requestType))

            class AttachFileClick(
                buyerId: Int?,
                cost: Int?,
                requestType: String?,
            ) : ResponseClick("create_response", "click_attach_file", mapOf("seller_id" to ProfileViewModel.currentUserId, "buyer_id" to buyerId, "cost" to "\$$cost", "request_type" to requestType))

            class CancelDeclineClick(
                buyerId: Int?,
                cost: Int?,
                requestType: String?,
            ) : ResponseClick("decline_response", "click_cancel_decline", mapOf("seller_id" to ProfileViewModel.currentUserId, "buyer_id" to buyerId, "cost" to "\$$cost", "request_type" to requestType))

            class DeclineResponseClick(
                buyerId: Int?,
                cost: Int?,
                requestType: String?,
            ) : ResponseClick("decline_response", "click_cancel_decline", mapOf("seller_id" to ProfileViewModel.currentUserId, "buyer_id" to buyerId, "cost" to "\$$cost", "request_type" to requestType))

            /**
             * Uses the two-argument constructor, so the page is "new_response", the same as
             * DeleteAttachResult.
             */
            class DeleteAttachClick(
                buyerId: Int?,
                cost: Int?,
                requestType: String?,
            ) : ResponseClick("click_delete_attach", mapOf("seller_id" to ProfileViewModel.currentUserId, "buyer_id" to buyerId, "cost" to "\$$cost", "request_type" to requestType))
        }

        /**
         * Welcome screen taps; the page "welcome" is both passed up and overridden.
         */
        sealed class WelcomeClickEvent(final override val type: String?) : ClickEvent(type, "welcome", emptyMap(), "button:push") {
            final override val screen: String? = "welcome"

            class SignUpWelcomeClick : WelcomeClickEvent("click_sign_up")

            class PromoCodeWelcomeClick : WelcomeClickEvent("click_promo_code")

            class LogInWelcomeClick : WelcomeClickEvent("click_log_in")
        }

        /**
         * The params repeat the page and type from the constructor arguments. toParams later
         * writes the same two values over them, so that step leaves the sent map unchanged. The
         * secondary constructor defaults the page to "log_in", and ResetPasswordClick names
         * "forgot_password".
         */
        sealed class LoginClickEvent(final override val type: String?, final override val screen: String?) : ClickEvent(type, screen, mapOf("page" to screen, "type" to type), "button:push") {
            constructor(type: String?) : this(type, "log_in")

            class LogInClick : LoginClickEvent("click_log_in")

            class ForgotPasswordClick : LoginClickEvent("click_forgot_password")

            class ResetPasswordClick : LoginClickEvent("click_reset_password", "forgot_password")
        }

        /**
         * The type and page are fixed for every subclass. Auth.Profile.ResendCode builds the
         * default subclass.
         */
        sealed class ResendCodeClick : ClickEvent("click_resend_code_phone_number", "confirm_phone_number", emptyMap(), "button:push") {
            class ResendCodeDefaultClick : ResendCodeClick()
        }

        /**
         * Both values are passed up and overridden with the same constants.
         */
        sealed class AddPostClick : ClickEvent("click_add_post", "feed", emptyMap(), "button:push") {
            final override val type: String? = "click_add_post"
            final override val screen: String? = "feed"

            class AddPostDefaultClick : AddPostClick()
        }

        /** The feed's add-post tap under the name ShowFeedSetup sends it by: [AddPostClick.AddPostDefaultClick]. */
        object FeedSetup {
            /**
             * Builds a new AddPostDefaultClick on each call, typed as the sealed parent.
             */
            fun Click(): AddPostClick = AddPostClick.AddPostDefaultClick()
        }

        /**
         * Takes screen before type. The secondary constructor gives empty params, and the objects
         * below use it.
         */
        sealed class AttachPostClick(
            final override val screen: String?,
            final override val type: String?,
            params: Map<String, Any?>,
        ) : ClickEvent(type, screen, params, "button:push") {
            constructor(screen: String?, type: String?) : this(screen, type, emptyMap())

            object ImageAttachClick : AttachPostClick("attach_file", "click_image")

            object VideoAttachClick : AttachPostClick("attach_file", "click_video")

            object CreatePostAttachClick : AttachPostClick("create_new_post", "click_attach_file")

            object OpenFileAttachClick : AttachPostClick("create_new_post", "click_open_file")

            object CancelAttachClick : AttachPostClick("attach_file", "click_cancel_attach")

            /**
             * Pairs with ResultEvent.PublishPostResult, which sends the same two flags plus
             * result.
             */
            class PublishPostClick(isText: Boolean, isFile: Boolean) : AttachPostClick(
                "create_new_post",
                "click_publish",
                mapOf("is_text" to isText, "is_file" to isFile)
            )
        }

        /**
         * Feed top tabs on page "feed", with empty params.
         */
        sealed class TopClickEvent(final override val type: String?) : ClickEvent(type, "feed", emptyMap(), "button:push") {
            final override val screen: String? = "feed"

            class AbsoluteTopClick : TopClickEvent("click_absolute_top")

            class DailyTopClick : TopClickEvent("click_daily_top")
        }

        /** The feed's top content period picked: this month or this year (FeedFilterSelectedHandler). */
        sealed class Period(type: String?) : ClickEvent(type, "feed", emptyMap(), "button:push") {
            /**
             * Period taps share page "feed" with TopClickEvent but have their own types.
             */
            class Month : Period("click_month_top")

            class Year : Period("click_year_top")
        }

        /**
         * Top lists. The creators' taps use page "top_creators" and the requestors' mostly
         * "top_requestors". The user taps also send user_level.
         */
        sealed class TopCreatorsClickEvent(
            final override val type: String?,
            final override val screen: String?,
            params: Map<String, Any?>,
        ) : ClickEvent(type, screen, params, "button:push") {
            constructor(
                type: String?, screen: String?,
            ) : this(type, screen, emptyMap())

            class UnitTopCreatorsClick : TopCreatorsClickEvent("unit_top_creators", "top_creators")

            class UnitTopRequestorsClick : TopCreatorsClickEvent("unit_top_requestors", "top_creators")

            class UserTopCreatorsClick(userId: Int, userLevel: Int) : TopCreatorsClickEvent("click_user", "top_creators", mapOf("user_id" to userId, "user_level" to userLevel))

            class AbsoluteTopCreatorsClick : TopCreatorsClickEvent("click_absolute_top", "top_creators")

            class DailyTopCreatorsClick : TopCreatorsClickEvent("click_daily_top", "top_creators")

            class AbsoluteTopRequestorsClick : TopCreatorsClickEvent("click_absolute_top", "top_requestors")

            class UserTopRequestorsClick(userId: Int, userLevel: Int) : TopCreatorsClickEvent("click_user", "top_requestors", mapOf("user_id" to userId, "user_level" to userLevel))

            class DailyTopRequestorsClick : TopCreatorsClickEvent("click_daily_top", "top_requestors")
        }

        /**
         * Takes screen before type. Nearly all subclasses use page "user_profile"; UserTypeClick
         * picks its page from a flag.
         */
        sealed class UserProfileClickEvent(
            final override val screen: String?,
            final override val type: String?,
            params: Map<String, Any?>,
        ) : ClickEvent(type, screen, params, "button:push") {
            /**
             * like picks the type: true gives "click_like_response", false gives
             * "click_unlike_response". Action.Response.Like uses its flag the opposite way round:
             * there true means an unlike.
             */
            class LikeResponseClick(
                like: Boolean, responseId: Int?,
                fanId: Int,
                creatorId: Int?,
                typeResponse: String?,
            ) : UserProfileClickEvent(
                "user_profile",
                if (like) "click_like_response" else "click_unlike_response", mapOf(
                    "response_id" to responseId,
                    "fan_id" to fanId,
                    "creator_id" to creatorId,
                    "type_response" to typeResponse
                )
            )

            /**
             * Profile.OpenUserClick builds this with the current user as fanId, the card as
             * responseId and the card's author as creatorId.
             */
            class ResponseUserProfileClick(
                fanId: Int,
                responseId: Int?,
                creatorId: Int?,
                typeResponse: String?,
            ) : UserProfileClickEvent(
                "user_profile", "click_response", mapOf(
                    "response_id" to responseId,
                    "fan_id" to fanId,
                    "creator_id" to creatorId,
                    "type_response" to typeResponse
                )
            )

            /**
             * The key of the second entry is typeId itself. Example: (5, 4, "rating", true) gives
             * page "tab_profile" and params {user_id=5, rating=4}.
             */
            class UserTypeClick(userId: Int?, typeValue: Int?, typeId: String, isTab: Boolean) : UserProfileClickEvent(
                screen = if (isTab) "tab_profile" else "user_profile",
                type = "click_user",
                params = mapOf("user_id" to userId, typeId to typeValue)
            )

            /**
             * Ui.Profile.ProfileEvent builds this, sending a null fan as 0.
             */
            class ProfileActionsClick(fanId: Int, creatorId: Int?) : UserProfileClickEvent("user_profile", "click_profile_actions", mapOf("creator_id" to creatorId, "fan_id" to fanId))

            class PhotoUserProfileClick(userId: Int) : UserProfileClickEvent("user_profile", "click_photo", mapOf("user_id" to userId))

            class CategoryUserProfileClick(userId: Int, categoryId: Int) : UserProfileClickEvent("user_profile", "click_category", mapOf("user_id" to userId, "category_id" to categoryId))

            /**
             * Profile.Follow builds this with fanId ?: 0. The matching outcome is
             * FollowUserProfileResult.
             */
            class FollowUserProfileClick(fanId: Int, creatorId: Int?) : UserProfileClickEvent("user_profile", "click_follow", mapOf("fan_id" to fanId, "creator_id" to creatorId))

            class UnfollowUserProfileClick(fanId: Int, creatorId: Int?) : UserProfileClickEvent("user_profile", "click_unfollow", mapOf("fan_id" to fanId, "creator_id" to creatorId))

            class FollowingUserProfileClick(fanId: Int, creatorId: Int?) : UserProfileClickEvent("user_profile", "click_following", mapOf("creator_id" to creatorId, "fan_id" to fanId))

            class FollowersUserProfileClick(fanId: Int, creatorId: Int?) : UserProfileClickEvent("user_profile", "click_followers", mapOf("creator_id" to creatorId, "fan_id" to fanId))

            /**
             * seller_id is always a number; buyer_id may be null.
             */
            class ChatRequestUserProfileClick(sellerId: Int, buyerId: Int?) : UserProfileClickEvent("user_profile", "click_chat_request", mapOf("seller_id" to sellerId, "buyer_id" to buyerId))

            class ShareLinkUserProfileClick(fanId: Int, creatorId: Int?) : UserProfileClickEvent("user_profile", "click_share_link", mapOf("fan_id" to fanId, "creator_id" to creatorId))

            class SocialAccountUserProfileClick(userId: Int, socialAccountId: String) : UserProfileClickEvent(
                screen = "user_profile",
                type = "click_social_accounts",
                params = mapOf("user_id" to userId, "social_account_id" to socialAccountId)
            )
        }

        /**
         * The secondary constructor takes (responseId, responseType, type) and builds
         * {response_id, type_response}. ReportResponseClick uses the primary constructor to add
         * fan_id.
         */
        sealed class ResponseActionsClick(final override val type: String?, params: Map<String, Any?>) : ClickEvent(type, "response_actions", params, "button:push") {
            constructor(responseId: Int, responseType: String?, type: String?) : this(type, mapOf("response_id" to responseId, "type_response" to responseType))

            class ReportResponseClick(
                responseId: Int,
                fanId: Int,
                responseType: String?,
            ) : ResponseActionsClick("click_make_report", mapOf("response_id" to responseId, "type_response" to responseType, "fan_id" to fanId))

            class PrivateResponseActionClick(responseId: Int, responseType: String?) : ResponseActionsClick(responseId, responseType, "click_make_response_private")

            class PublicResponseActionClick(responseId: Int, responseType: String?) : ResponseActionsClick(responseId, responseType, "click_make_response_public")
        }

        /**
         * Likes feed taps on page "likes_feed"; the user id is a String.
         */
        sealed class LikesFeedClickEvent(final override val type: String?, params: Map<String, Any?>) : ClickEvent(type, "likes_feed", params, "button:push") {
            class FollowLikesFeedClick(userId: String) : LikesFeedClickEvent("click_follow", mapOf("userId" to userId))

            class UnfollowLikesFeedClick(userId: String) : LikesFeedClickEvent("click_unfollow", mapOf("userId" to userId))

            class UserLikesFeedClick(userId: String) : LikesFeedClickEvent("click_user", mapOf("userId" to userId))
        }

        /**
         * Takes screen before type, on page "file" for SoundClick.
         */
        sealed class FileClickEvent(
            final override val screen: String?,
            final override val type: String?,
            params: Map<String, Any?>,
        ) : ClickEvent(type, screen, params, "button:push") {
            /**
             * isSoundOn true gives "click_sound_on". ResultEvent.SoundResult builds the same event
             * with result true in its params.
             */
            class SoundClick(isSoundOn: Boolean) : FileClickEvent("file", if (isSoundOn) "click_sound_on" else "click_sound_off", emptyMap())
        }

        sealed class SignUpClickEvent(final override val type: String?, final override val screen: String?) : ClickEvent(type, screen, emptyMap(), "button:push") {
            class SignUpContinueClick : SignUpClickEvent("click_continue", "sign_up")

            /**
             * Verification.PinEntered hands this out under another name.
             */
            class ConfirmEmailClick : SignUpClickEvent("click_confirm_email", "confirm_email")

            /**
             * Auth.Register.ResendCode hands this out under another name.
             */
            class ResendEmailCodeClick : SignUpClickEvent("click_resend_code", "confirm_email")

            class ReturnMainPageClick : SignUpClickEvent("click_return_main_page", "confirm_email")

            class SetPasswordClick : SignUpClickEvent("click_set_password", "password")
        }

        /**
         * Page "social_accounts". SocialNetworkEvents.Link and Bind build the two subclasses.
         */
        sealed class SocialAccountClickEvent(type: String?, params: Map<String, Any?>) : ClickEvent(type, "social_accounts", params, "button:push") {
            class AddSocialAccountClick(socialAccountId: String) : SocialAccountClickEvent("click_add_social_account", mapOf("social_account_id" to socialAccountId))

            class DeleteSocialAccountClick(socialAccountId: String) : SocialAccountClickEvent("click_delete_social_account", mapOf("social_account_id" to socialAccountId))
        }

        // Events sent under their own gateway name, without page and type
        sealed class GatewayEvent(name: String, params: Map<String, Any?>) : ClickEvent(null, null, params, name) {
            /**
             * Sent under "user:reference_copy" with no page or type; isSelfCopy and the copied
             * user's id are the only params.
             */
            class ReferenceCopyEvent(copyUserId: Int, isSelfCopy: Boolean) : GatewayEvent(
                "user:reference_copy",
                mapOf(
                    "is_self_copy" to isSelfCopy,
                    "copy_user_id" to copyUserId
                )
            )

            /**
             * A data class, so two instances are equal when their name and params are equal.
             * cParams allows only non-null values, unlike most other maps here.
             */
            data class CustomEvent(
                val cGateWayEventName: String,
                val cParams: Map<String, Any>,
            ) : GatewayEvent(cGateWayEventName, cParams)

            /**
             * Shares the name "form:open" with DiscoverLoaded; only the params keys tell them
             * apart.
             */
            data class DiscoverEspeciallyForYouLoaded(
                val especially_for_you: List<Int>,
            ) : GatewayEvent("form:open", mapOf("especially_for_you" to especially_for_you))

            /**
             * listIdsAndUsersIds maps each list id to its user ids and is sent under "users_list";
             * category_list goes as given.
             */
            data class DiscoverLoaded(
                val category_list: List<Int>,
                val listIdsAndUsersIds: Map<Int, List<Int>>,
            ) : GatewayEvent("form:open", mapOf("category_list" to category_list, "users_list" to listIdsAndUsersIds))

            /**
             * Sent under "form:open_user_profile"; user_id may be null.
             */
            class OpenUserProfileEvent(userId: Int?) : GatewayEvent("form:open_user_profile", mapOf("user_id" to userId))

            /**
             * Unlike SaveGarmeBexClick, custom_request_name is prefixed here too: "intro"
             * becomes "$intro". A null price gives "$null".
             */
            class PriceChangeEvent(
                isDirectMessage: Boolean, directMessagePrice: Int?,
                customRequestPrices: String, customRequestName: String,
            ) : GatewayEvent(
                "user:price_change",
                mapOf(
                    "is_direct_message" to isDirectMessage,
                    "direct_message_price" to "\$$directMessagePrice",
                    "custom_request_prices" to customRequestPrices,
                    "custom_request_name" to "\$$customRequestName"
                )
            )

            /**
             * Every profile update shares the name "user:profile_update" and differs only in its
             * params.
             */
            sealed class ProfileUpdateEvent(params: Map<String, Any?>) : GatewayEvent("user:profile_update", params) {
                // Profile.Update.Fields.Changed builds this, passing its nickname flag into the
                // isDomainChange position.
                class ProfileInfoUpdateEvent(
                    isNameChange: Boolean,
                    isSurnameChange: Boolean,
                    isInformationChange: Boolean,
                    isDomainChange: Boolean,
                    isAvatarChange: Boolean,
                ) : ProfileUpdateEvent(
                    mapOf(
                        "is_name_change" to isNameChange,
                        "is_surname_change" to isSurnameChange,
                        "is_information_change" to isInformationChange,
                        "is_domain_change" to isDomainChange,
                        "is_avatar_change" to isAvatarChange
                    )
                )

                // Both lists are sent as given, the old one under category_list_from and the new
                // one under category_list_to.
                class CategoriesUpdateEvent(categoriesFrom: ArrayList<Int>, categoriesTo: ArrayList<Int>) : ProfileUpdateEvent(
                    mapOf("category_list_from" to categoriesFrom, "category_list_to" to categoriesTo)
                )

                // The new country comes first and is required; the old one may be null.
                // Countries.Picker.Profile.CountryChanged builds this.
                class CountryUpdateEvent(countryTo: Int, countryFrom: Int?) : ProfileUpdateEvent(
                    mapOf("country_from" to countryFrom, "country_to" to countryTo)
                )
            }

            /**
             * With no screen set, toParams leaves the "page" key as the screenName given here.
             */
            class ScrollingEvent(screenName: String, value: Int) : GatewayEvent(
                "user:scrolling",
                mapOf("page" to screenName, "value" to value)
            )

            /**
             * page is an entry in params rather than the event's screen, so a null page is sent as
             * a null value instead of being left out. Countries.Picker.Searched copies its ids
             * into a new ArrayList for answerList.
             */
            class SearchUserListEvent(searchString: String, page: String?, answerList: ArrayList<Int>) : GatewayEvent(
                "search:get_user_list",
                mapOf("search_string" to searchString, "answer_list_10p" to answerList, "page" to page)
            )
        }

        // Outcome of an action, sent under the "result" name
        sealed class ResultEvent(
            override val screen: String?,
            override val type: String?,
            params: Map<String, Any?>,
        ) : ClickEvent(params = params, name = "result") {
            /**
             * ResultEvent passes only params and the name "result" to ClickEvent, leaving
             * ClickEvent's type and screen null, and overrides both with its own constructor
             * values (screen first). toParams reads the overrides, so page and type still go out.
             * Profile.ValidationError.Paysenges builds this one.
             */
            class SaveBasicInfoResult(result: Boolean, isChangePhoto: Boolean, isChangeInfo: Boolean) : ResultEvent(
                "basic_info", "click_save_basic_info",
                mapOf("result" to result, "is_change_photo" to isChangePhoto, "is_change_info" to isChangeInfo)
            )

            /**
             * ChangePasswordResult and PasswordChangedResult build the same page, type and params.
             */
            class ChangePasswordResult(result: Boolean) : ResultEvent("change_password", "click_change_password", mapOf("result" to result))

            /**
             * Same type and page as AnswerMessageWithCostClick, adding result.
             */
            class AnswerMessageResult(result: Boolean, buyerId: Int?, sellerId: Int?, cost: Int?) : ResultEvent(
                "chat", "click_answer_message",
                mapOf("cost" to "\$$cost", "result" to result, "buyer_id" to buyerId, "seller_id" to sellerId)
            )

            class QuestionMessageResult(result: Boolean, buyerId: Int?, sellerId: Int?, cost: Int?) : ResultEvent(
                "chat", "click_question_message",
                mapOf("cost" to "\$$cost", "result" to result, "buyer_id" to buyerId, "seller_id" to sellerId)
            )

            /**
             * result is always true here, as it is in every result below that takes no result
             * argument.
             */
            class CancelDeclineResult(buyerId: Int?, cost: Int?, requestType: String?) : ResultEvent(
                "decline_response", "click_cancel_decline",
                mapOf("result" to true, "seller_id" to ProfileViewModel.currentUserId, "buyer_id" to buyerId, "cost" to "\$$cost", "request_type" to requestType)
            )

            /**
             * Extends FileClickEvent, not ResultEvent, though it is declared inside it. Its name
             * is therefore "button:push", a check against ResultEvent does not match it, and
             * result true is only a param.
             */
            class SoundResult(isSoundOn: Boolean) : FileClickEvent("file", if (isSoundOn) "click_sound_on" else "click_sound_off", mapOf("result" to true))

            class DeclineResponseResult(buyerId: Int?, cost: Int?, requestType: String?, result: Boolean) : ResultEvent(
                "decline_response", "click_cancel_decline",
                mapOf("result" to result, "seller_id" to ProfileViewModel.currentUserId, "buyer_id" to buyerId, "cost" to "\$$cost", "request_type" to requestType)
            )

            class DeleteFileResult(buyerId: Int?, cost: Int?, requestType: String?) : ResultEvent(
                "create_response", "click_delete_file",
                mapOf("result" to true, "seller_id" to ProfileViewModel.currentUserId, "buyer_id" to buyerId, "cost" to "\$$cost", "request_type" to requestType)
            )

            class OpenFileResult(buyerId: Int?, cost: Int?, requestType: String?) : ResultEvent(
                "create_response", "click_open_file",
                mapOf("result" to true, "seller_id" to ProfileViewModel.currentUserId, "buyer_id" to buyerId, "cost" to "\$$cost", "request_type" to requestType)
            )

            /**
             * result is fixed to false, and no cost key is sent.
             */
            class AnswerMessageFailedResult(buyerId: Int?, sellerId: Int?) : ResultEvent(
                "chat", "click_answer_message",
                mapOf("result" to false, "buyer_id" to buyerId, "seller_id" to sellerId)
            )

            class QuestionMessageFailedResult(buyerId: Int?, sellerId: Int?) : ResultEvent(
                "chat", "click_question_message",
                mapOf("result" to false, "buyer_id" to buyerId, "seller_id" to sellerId)
            )

            /**
             * Same params as SaveGarmeBexClick plus result.
             * Tracked.ResultEvent.CommunicationsSaveEvent builds it.
             */
            class SaveGarmeBexResult(
                result: Boolean, isDirectMessage: Boolean, directMessagePrice: Int?,
                customRequestPrices: String, customRequestName: String,
            ) : ResultEvent(
                "contact_cost", "click_save_contact_cost",
                mapOf(
                    "result" to result,
                    "is_direct_message" to isDirectMessage,
                    "direct_message_price" to "\$$directMessagePrice",
                    "custom_request_prices" to customRequestPrices,
                    "custom_request_name" to customRequestName
                )
            )

            class AttachFileResult(buyerId: Int?, cost: Int?, requestType: String?, result: Boolean) : ResultEvent(
                "create_response", "click_attach_file",
                mapOf("result" to result, "seller_id" to ProfileViewModel.currentUserId, "buyer_id" to buyerId, "cost" to "\$$cost", "request_type" to requestType)
            )

            /**
             * Page "create_response", with its own type "click_send_response_with_file".
             */
            class SendResponseWithFileResult(buyerId: Int?, cost: Int?, requestType: String?, result: Boolean) : ResultEvent(
                "create_response", "click_send_response_with_file",
                mapOf("result" to result, "seller_id" to ProfileViewModel.currentUserId, "buyer_id" to buyerId, "cost" to "\$$cost", "request_type" to requestType)
            )

            /**
             * No arguments: only result true on "create_new_post".
             */
            class CreatePostAttachResult : ResultEvent("create_new_post", "click_attach_file", mapOf("result" to true))

            class PublishPostResult(isText: Boolean, isFile: Boolean, result: Boolean) : ResultEvent(
                "create_new_post", "click_publish",
                mapOf("is_text" to isText, "is_file" to isFile, "result" to result)
            )

            /**
             * The same map as SendRequestClick plus result, with the buyer read from
             * ProfileViewModel.currentUserId when the event is built.
             */
            class SendRequestResult(
                result: Boolean,
                cost: Int?,
                sellerId: Int,
                requestType: String?,
                paytagId: Int?,
                requestName: String?,
                isPrivate: Boolean,
                isFile: Boolean,
            ) : ResultEvent(
                "new_request", "click_send_request",
                mapOf(
                    "result" to result,
                    "cost" to cost,
                    "seller_id" to sellerId,
                    "buyer_id" to ProfileViewModel.currentUserId,
                    "request_type" to requestType,
                    "paytag_id" to paytagId,
                    "request_name" to requestName,
                    "user_id" to sellerId,
                    "is_private" to isPrivate,
                    "is_file" to isFile
                )
            ) {
                // Short form for when only the outcome, seller and request type are known: cost,
                // paytag_id and request_name are sent as null, and is_private and is_file as
                // false.
                constructor(result: Boolean, sellerId: Int, requestType: String?) : this(result, null, sellerId, requestType, null, null, false, false)
            }

            /**
             * The arguments come as params, type, screen. They are passed up screen first and
             * overridden again with the same values.
             */
            class GenericResult(
                params: Map<String, Any?>,
                override val type: String?,
                override val screen: String?,
            ) : ResultEvent(screen, type, params)

            /**
             * Profile.ValidationError.User builds this, with its pushValid as result.
             */
            class UpdateInfoResult(result: Boolean, photo: Boolean, firstName: Boolean, lastName: Boolean, nickname: Boolean) : ResultEvent(
                "edit_profile", "click_update_info",
                mapOf(
                    "result" to result,
                    "photo" to photo,
                    "first_name" to firstName,
                    "last_name" to lastName,
                    "nickname" to nickname
                )
            )

            /**
             * page is the caller's screen name, as in FollowUserClick.
             */
            class FollowResult(page: String, result: Boolean, creatorId: Int, fanId: Int) : ResultEvent(
                page, "click_follow",
                mapOf("creator_id" to creatorId, "fan_id" to fanId, "result" to result)
            )

            class UnfollowResult(page: String, result: Boolean, creatorId: Int, fanId: Int) : ResultEvent(
                page, "click_unfollow",
                mapOf("creator_id" to creatorId, "fan_id" to fanId, "result" to result)
            )

            /**
             * Sends the code under "value" with the outcome under "result".
             */
            class PromoCodeResult(value: String, result: Boolean) : ResultEvent(
                "promo_code", "click_continue_code",
                mapOf("result" to result, "value" to value)
            )

            class LogInResult(result: Boolean) : ResultEvent("log_in", "click_log_in", mapOf("result" to result))

            class ResetPasswordResult(result: Boolean) : ResultEvent("forgot_password", "click_reset_password", mapOf("result" to result))

            class PasswordChangedResult(result: Boolean) : ResultEvent("change_password", "click_change_password", mapOf("result" to result))

            /**
             * Page "new_response", matching DeclineRequestClick.
             */
            class DeclineRequestResult(result: Boolean, buyerId: Int, cost: Int?, requestType: String?) : ResultEvent(
                "new_response", "click_decline_request",
                mapOf("result" to result, "seller_id" to ProfileViewModel.currentUserId, "buyer_id" to buyerId, "cost" to "\$$cost", "request_type" to requestType)
            )

            class DeleteAttachResult(buyerId: Int?, cost: Int?, requestType: String?) : ResultEvent(
                "new_response", "click_delete_attach",
                mapOf("result" to true, "seller_id" to ProfileViewModel.currentUserId, "buyer_id" to buyerId, "cost" to "\$$cost", "request_type" to requestType)
            )

            /**
             * Page "successful_response", matching PrivateResponseClick, with result always true.
             */
            class PrivateResponseResult(buyerId: Int?, cost: Int?, requestType: String?) : ResultEvent(
                "successful_response", "click_private",
                mapOf("result" to true, "seller_id" to ProfileViewModel.currentUserId, "buyer_id" to buyerId, "cost" to "\$$cost", "request_type" to requestType)
            )

            class SendResponseResult(buyerId: Int?, cost: Int?, requestType: String?, result: Boolean) : ResultEvent(
                "new_response", "click_send_response",
                mapOf("result" to result, "seller_id" to ProfileViewModel.currentUserId, "buyer_id" to buyerId, "cost" to "\$$cost", "request_type" to requestType)
            )

            /**
             * No arguments; result is always true.
             */
            class BalanceProfileResult : ResultEvent("tab_profile", "click_balance", mapOf("result" to true))

            class CancelPopupResult(dontAsk: Boolean) : ResultEvent(
                "popup_create_post", "click_cancel",
                mapOf("result" to true, "dont_ask" to dontAsk)
            )

            class FillProfilePopupResult(dontAsk: Boolean) : ResultEvent(
                "popup_create_post", "fill_profile",
                mapOf("result" to true, "dont_ask" to dontAsk)
            )

            /**
             * ClickEvent.CategoriesEvent.CategoryListAction builds this.
             */
            class SaveCategoriesResult(categoriesId: List<Int>, result: Boolean) : ResultEvent(
                "categories", "click_save_categories",
                mapOf("result" to result, "categories_id" to categoriesId)
            )

            /**
             * Built by both the companion's FilterClick and Ui.Media.Picked.
             */
            class UploadPhotoResult(result: Boolean) : ResultEvent("tab_profile", "click_upload_new_photo", mapOf("result" to result))

            /**
             * Profile.Phone.AddPhoneResult builds this; country_id may be null.
             */
            class ContinuePhoneResult(countryId: Int?, result: Boolean) : ResultEvent(
                "phone_number", "click_continue_phone_number",
                mapOf("result" to result, "country_id" to countryId)
            )

            class ChangedMindPopupResult : ResultEvent("popup_not_topup", "click_changed_mind", mapOf("result" to true))

            class HadProblemPopupResult : ResultEvent("popup_not_topup", "click_had_problem", mapOf("result" to true))

            class GotItNewRequestResult : ResultEvent("popup_tutorial_new_request", "click_got_it", mapOf("result" to true))

            class GotItRequestResult : ResultEvent("popup_tutorial_request", "click_got_it", mapOf("result" to true))

            class GotItResponseResult : ResultEvent("popup_tutorial_response", "click_got_it", mapOf("result" to true))

            /**
             * The sign-up results send only result on each step's page.
             */
            class SignUpContinueResult(result: Boolean) : ResultEvent("sign_up", "click_continue", mapOf("result" to result))

            class ConfirmEmailResult(result: Boolean) : ResultEvent("confirm_email", "click_confirm_email", mapOf("result" to result))

            class SetPasswordResult(result: Boolean) : ResultEvent("password", "click_set_password", mapOf("result" to result))

            /**
             * SocialAccountEvents.LinkedEvent builds this one, and LinkResultEvent builds
             * DeleteSocialAccountResult below.
             */
            class AddSocialAccountResult(socialAccountId: String, result: Boolean) : ResultEvent(
                "social_accounts", "click_add_social_account",
                mapOf("result" to result, "social_account_id" to socialAccountId)
            )

            class DeleteSocialAccountResult(socialAccountId: String, result: Boolean) : ResultEvent(
                "social_accounts", "click_delete_social_account",
                mapOf("result" to result, "social_account_id" to socialAccountId)
            )

            /**
             * Unlike ContinueTopUpClick, value is always present here, so a null value gives
             * "$null".
             */
            class ContinueTopUpResult(value: Int?, isCard: Boolean, result: Boolean) : ResultEvent(
                "top_up_balance", "click_continue_topup",
                mapOf("result" to result, "is_card" to isCard, "value" to "\$$value")
            )

            /**
             * BalanceClickEvent.Enable builds this with its arguments swapped into the order
             * result, fanId, creatorId.
             */
            class FollowUserProfileResult(result: Boolean, fanId: Int, creatorId: Int?) : ResultEvent(
                "user_profile", "click_follow",
                mapOf("result" to result, "fan_id" to fanId, "creator_id" to creatorId)
            )

            class UnfollowUserProfileResult(result: Boolean, fanId: Int, creatorId: Int?) : ResultEvent(
                "user_profile", "click_unfollow",
                mapOf("result" to result, "fan_id" to fanId, "creator_id" to creatorId)
            )
        }

        /** The outcome of an own post's publish or hide row (the card settings sheet); params carry the result. */
        object OwnActions {
            /**
             * Its name shadows ClickEvent.ResultEvent inside OwnActions, which is why the parents
             * here are written out as ClickEvent.ResultEvent. The arguments come params, type,
             * screen and are passed up screen first.
             */
            class ResultEvent(params: Map<String, Any?>, type: String?, screen: String?) : ClickEvent.ResultEvent(screen, type, params)
            /** A chat started from a profile (app.feed2.ChatCreatedHandler, ChatShareHandler): created or not, the user, the contact type. */
            class ChatEvent(result: Boolean, userId: Int, type: String) : ClickEvent.ResultEvent("user_profile", "click_start_chat", mapOf("result" to result, "user_id" to userId, "type" to type))
        }

        object ActionEvents {
            /**
             * eventCategory becomes the page and eventAction the type; the map is sent unchanged.
             */
            class PublishEvent(eventParams: Map<String, Any?>, eventAction: String?, eventCategory: String?) : ClickEvent.ResultEvent(eventCategory, eventAction, eventParams)
            /** A top-up offered before a chat is paid for (ChatTopUpHandler): accepted or not, the user, the screen it came from. */
            class TopUpEvent(result: Boolean, userId: Int, sourceScreen: String) : ClickEvent.ResultEvent(sourceScreen, "click_top_up", mapOf("result" to result, "user_id" to userId))
        }

        /** Discover's search field tapped (ShowSearchAction). */
        object SearchEvent {
            object Click {
                /**
                 * A getter, so each read builds a new CategoryClickEvent with type "click_search"
                 * on page "tab_explore".
                 */
                val OpenSearch: AnalyticsEvent get() = CategoryClickEvent("click_search", "tab_explore")
            }
        }

        /** A tap on [eventName] on the [contentView] page, with [additionalInformation] (none in the two-argument form). */
        class CategoryClickEvent(additionalInformation: Map<String, Any?>, eventName: String?, contentView: String?) : ClickEvent(eventName, contentView, additionalInformation, "button:push") {
            /**
             * The two-argument form gives empty params.
             */
            constructor(type: String?, screen: String?) : this(emptyMap(), type, screen)
        }

        /** The request screen's taps (app/responses): who they concern, the request and its answer's media type. */
        class ClickUserEvent(params: Map<String, Any?>, type: String?, screen: String?) : ClickEvent(type, screen, params, "button:push")
        /** The withdrawal's result events (BalanceWithdrawalFragment): [ClickEvent.GenericClick] under this name. */
        object ResultClickEvent {
            /**
             * Returns a plain GenericClick: its name is "button:push", not "result".
             */
            fun GenericClick(params: Map<String, Any?>, type: String?, screen: String?) = ClickEvent.GenericClick(params, type, screen)
        }

        /**
         * The answer dialog's events. Each sends buyer_id, request_id and request_type;
         * AttachMedia is on page "create_response" and the other two on "response_dialog".
         */
        object ResponseDialog {
            class AttachMedia(buyerId: Int?, requestId: Int?, type: String?) : ClickEvent("click_attach_media", "create_response",
                mapOf("buyer_id" to buyerId, "request_id" to requestId, "request_type" to type), "button:push")
            /** The answer's thanks sheet (MediaResponseFragment's response dialog): its answer made public. */
            class Confirm(buyerId: Int?, requestId: Int?, type: String?) : ClickEvent("click_make_public", "response_dialog",
                mapOf("buyer_id" to buyerId, "request_id" to requestId, "request_type" to type), "button:push")
            /** The same sheet closed with its answer kept hidden. */
            class Dismiss(buyerId: Int?, requestId: Int?, type: String?) : ClickEvent("click_keep_hidden", "response_dialog",
                mapOf("buyer_id" to buyerId, "request_id" to requestId, "request_type" to type), "button:push")
        }

        object Media {
            /**
             * Objects on page "request" with no params, each a single shared instance.
             */
            object OpenAttachment : ClickEvent("click_open_attachment", "request", emptyMap(), "button:push")
            object SelectVideo : ClickEvent("click_select_video", "request", emptyMap(), "button:push")
        }

        /**
         * Taps on the request screen's feed, all on page "request", each with user_id and
         * response_id.
         */
        object FeedEvent {
            class ChatClickEvent(userId: Int?, responseId: Int?, type: String?) : ClickEvent("click_chat", "request", mapOf("user_id" to userId, "response_id" to responseId, "type" to type), "button:push")
            class SelectedMediaClickEvent(userId: Int?, responseId: Int?, type: String?) : ClickEvent("click_selected_media", "request", mapOf("user_id" to userId, "response_id" to responseId, "type" to type), "button:push")
            class MediaClickEvent(userId: Int?, responseId: Int?, type: String?) : ClickEvent("click_media", "request", mapOf("user_id" to userId, "response_id" to responseId, "type" to type), "button:push")
        }

        /**
         * The same shape as FeedEvent, with the types "click_share", "click_response" and
         * "click_video".
         */
        object ResponseEvent {
            class ShareClickEvent(userId: Int?, responseId: Int?, type: String?) : ClickEvent("click_share", "request", mapOf("user_id" to userId, "response_id" to responseId, "type" to type), "button:push")
            class ResponseClickEvent(userId: Int?, responseId: Int?, type: String?) : ClickEvent("click_response", "request", mapOf("user_id" to userId, "response_id" to responseId, "type" to type), "button:push")
            class VideoClickEvent(userId: Int?, responseId: Int?, type: String?) : ClickEvent("click_video", "request", mapOf("user_id" to userId, "response_id" to responseId, "type" to type), "button:push")
        }

        object Feed {
            /**
             * No params; a new instance for each tap.
             */
            class NewResponse : ClickEvent("click_new_response", "request", emptyMap(), "button:push")
            /** The own profile's content-type filter opened (app.membership.showHeader). */
            object ContentFilterClose : ClickEvent("click_content_filter", "user_profile", emptyMap(), "button:push")
            /** A profile wall's tab chosen (app.content2.TabDataHandler): the profile's user, the tab's key, own profile or not. */
            class TabSelect(userId: Int, tab: String, isOwn: Boolean) :
                ClickEvent("click_profile_tab", "user_profile", mapOf("user_id" to userId, "tab" to tab, "is_own" to isOwn), "button:push")
        }

        object Response {
            /**
             * The requests tap on page "request", no params.
             */
            class Requests : ClickEvent("click_requests", "request", emptyMap(), "button:push")
            /** An answer left unpublished (the response dialog dismissed). */
            class Cancel(buyerId: Int?, requestId: Int?, type: String?) : ClickEvent("click_cancel_publish", "response",
                mapOf("buyer_id" to buyerId, "request_id" to requestId, "request_type" to type), "button:push")
        }

        /** The request screen's (app.responses.MediaResponseFragment) outcomes: the answer's file pick and the cancel. */
        object Request {
            /** Whether the answer's file pick went on ([isAccepted]) or stopped (denied, cancelled), with the request's fields. */
            class BalanceClickEvent(sender: Int?, payment_amount: Int?, type: String?, isAccepted: Boolean) : ResultEvent(
                "create_response", "click_attach_file",
                mapOf("result" to isAccepted, "buyer_id" to sender, "cost" to "\$$payment_amount", "request_type" to type)
            )

            /** Whether cancelling the request succeeded ([isAccepted]), with its fields. */
            class CancelRequestClickEvent(sender: Int?, payment_amount: Int?, type: String?, isAccepted: Boolean) : ResultEvent(
                "request", "click_cancel_request",
                mapOf("result" to isAccepted, "buyer_id" to sender, "cost" to "\$$payment_amount", "request_type" to type)
            )
        }

        /** The request form's events and the custom offer screens' taps. */
        object Offer {
            /** [eventName] on the [eventLocationName] page with the offer's fields. */
            class OfferClickEvent(params: Map<String, Any?>, eventName: String?, eventLocationName: String?) :
                ClickEvent(eventName, eventLocationName, params, "button:push")

            /** The outcome of sending the request form, with what it held. */
            class RequestValidation(
                success: Boolean, priceId: Int?, deal: Boolean, selectedImage: Boolean,
                userId: Int, type: String, memo: Int?, message: String?,
            ) : ClickEvent(
                "request_validation", "create_request",
                mapOf(
                    "success" to success, "price_id" to priceId, "deal" to deal, "selected_image" to selectedImage,
                    "user_id" to userId, "type" to type, "memo" to memo, "message" to message,
                ),
                "button:push",
            )
        }

        /** The sign-in and sign-up screens' outcome events. */
        object AuthClicks {
            /** The outcome of [action] on the [source] page, its values in [extraParameters] (e.g. "result"). */
            class ResultClick(extraParameters: Map<String, Any?>, action: String?, source: String?) :
                ClickEvent(action, source, extraParameters, "button:push")

            /** Whether signing in goes on (true) or stops (false) after the continue tap. */
            class ProgressClick(result: Boolean) : ClickEvent("click_continue_login", "log_in", mapOf("result" to result), "button:push")
        }

        /**
         * toParams gives the same map as LoginClickEvent.ForgotPasswordClick, because that class's
         * page and type params are rewritten by toParams with the values this class gets there.
         */
        object ForgotPasswordClicks {
            class ForgotPasswordClick : ClickEvent("click_forgot_password", "log_in", emptyMap(), "button:push")
        }

        /**
         * Arguments come as params, type, screen, like the other custom-map click classes here.
         */
        object WithParams {
            /** A tap on [type] on the [screen] page with [params]. */
            class ParamsClickEvent(params: Map<String, Any?>, type: String?, screen: String?) : ClickEvent(type, screen, params, "button:push")
        }

        /** A tap on [type] on the [screen] page (the sign-up screens' name). */
        class Tap(type: String?, screen: String?) : ClickEvent(type, screen, emptyMap(), "button:push")

        /** A tap named [name] on the [page] page (ClickLikesListEvent's base). */
        open class PageClickEvent(page: String?, name: String?, params: Map<String, Any?>) : ClickEvent(name, page, params, "button:push")

        /**
         * Sign-up helpers under the name Action inside ClickEvent; these are different from the
         * top-level Action object.
         */
        object Action {
            /** A tap's outcome with [params] (the sign-up screens' name). */
            class WithParams(params: Map<String, Any?>, type: String?, screen: String?) : ClickEvent(type, screen, params, "button:push")

            /** Whether the sign-up form was accepted. */
            class SignUpResult(result: Boolean) : ClickEvent("click_continue_signup", "sign_up", mapOf("result" to result), "button:push")
        }

        /**
         * Sent once with page "sign_up" and no params, whenever a caller builds it.
         */
        object SignUp {
            /** Sign-up is done. */
            class Completed : ClickEvent("sign_up_completed", "sign_up", emptyMap(), "button:push")
        }


        /** A confirmed deletion of an offer, with the fields it had. */
        class DeleteOffer(params: Map<String, Any?>, type: String?, screen: String?) : ClickEvent(type, screen, params, "button:push")

        /** The code screen's events under the names it calls them by: the email code's confirm click and its outcome. */
        object Verification {
            /**
             * A new ConfirmEmailClick on each call.
             */
            fun PinEntered() = SignUpClickEvent.ConfirmEmailClick()
        }

        object Auth {
            /**
             * The email code's outcome, as ConfirmEmailResult with page "confirm_email".
             */
            fun Toggled(result: Boolean) = ResultEvent.ConfirmEmailResult(result)
        }

        /** The profile screen's (app.profile3) follow taps: the viewed creator and the signed-in fan. */
        object Profile {
            /**
             * Swaps the arguments into the click's (fanId, creatorId) order and sends a null fan
             * as 0.
             */
            fun Follow(creatorId: Int, fanId: Int?) = UserProfileClickEvent.FollowUserProfileClick(fanId ?: 0, creatorId)

            /**
             * Sends the viewed user's id on page "user_profile".
             */
            fun AvatarClick(userId: Int) = UserProfileClickEvent.PhotoUserProfileClick(userId)

            /** A card's author opened from the wall: the signed-in fan, the card, its author. */
            fun OpenUserClick(userId: Int, cardId: Int, cardType: String, isOwner: Boolean) =
                UserProfileClickEvent.ResponseUserProfileClick(com.quasavik.androidapp.ui.viewModels.ProfileViewModel.currentUserId ?: 0, cardId, userId, cardType)

            /**
             * Keeps the argument order unchanged.
             */
            fun SocialNetworkClick(userId: Int, socialAccountId: String) = UserProfileClickEvent.SocialAccountUserProfileClick(userId, socialAccountId)

            /**
             * Same mapping as Follow, with type "click_unfollow".
             */
            fun Unfollow(creatorId: Int, fanId: Int?) = UserProfileClickEvent.UnfollowUserProfileClick(fanId ?: 0, creatorId)
        }

        /** The social accounts screen's (app.profile.social) taps: Link a network, Bind its delete button. */
        object SocialNetworkEvents {
            /**
             * Link adds an account and Bind deletes one, despite what the names suggest; both send
             * social_account_id.
             */
            fun Link(socialAccountId: String) = SocialAccountClickEvent.AddSocialAccountClick(socialAccountId)
            fun Bind(socialAccountId: String) = SocialAccountClickEvent.DeleteSocialAccountClick(socialAccountId)
        }

        /** The social accounts screen's results: an unlink's (LinkResultEvent), a link's (LinkedEvent). */
        object SocialAccountEvents {
            /**
             * LinkResultEvent builds the delete result and LinkedEvent the add result.
             */
            fun LinkResultEvent(socialAccountId: String, result: Boolean) = ResultEvent.DeleteSocialAccountResult(socialAccountId, result)
            fun LinkedEvent(socialAccountId: String, result: Boolean) = ResultEvent.AddSocialAccountResult(socialAccountId, result)
        }

        /** The own profile's share tap. */
        object ProfileEvents {
            /**
             * A new ShareLinkProfileClick on each call, on page "tab_profile".
             */
            fun ShareOwnProfile() = ProfileClick.ShareLinkProfileClick()

            /** The own profile's upload-new-photo tap. */
            val ChangePhotoClick get() = ProfileClick.UploadPhotoClick

            /**
             * Sends the account id with the default page "tab_profile".
             */
            fun SocialClick(socialAccountId: String) = ProfileClick.SocialAccountsProfileClick(socialAccountId)

            /** The empty wall's "let's find someone". */
            fun TabClick() = ProfileClick.FindSomeoneProfileClick()
        }

        /** The own profile's taps under the names the profile screen (app.profile3) calls them by. */
        object MyProfile {
            /**
             * Both getters return shared objects; FilterChange builds a new click whose type is
             * the filter.
             */
            val AvatarClick get() = ProfileClick.PhotoProfileClick
            val CreatePost get() = ProfileClick.NewPostClick
            fun FilterChange(type: String) = ProfileClick.PostsFilterClick(type)
        }

        /** Another user's profile's share tap. */
        object OtherProfileEvents {
            /**
             * Swaps to (fanId, creatorId) and sends a null fan as 0.
             */
            fun ShareProfile(creatorId: Int, fanId: Int?) = UserProfileClickEvent.ShareLinkUserProfileClick(fanId ?: 0, creatorId)
        }

        /** A profile shared: the user and whether it is verified. */
        object UserEvents {
            /**
             * Swaps the arguments into UserEvent.Profile's (isVerified, userId) order.
             */
            fun ShareClick(userId: Int, isVerified: Boolean) = UserEvent.Profile(isVerified, userId)
        }

        /**
         * Callable as ClickEvent.FilterClick, ClickEvent.EmailClick and ClickEvent.SaveCategories;
         * SaveCategories copies the list, so the event does not hold the caller's list.
         */
        companion object {
            /** The own profile's new photo failed to upload. */
            fun FilterClick(result: Boolean) = ResultEvent.UploadPhotoResult(result)
            /** The role choice's (ChoiceWayFragment) sign-up event: a registration with the sign-up method as its type. */
            fun EmailClick(method: String?) = RegistrationClick(method)
            /** The categories chooser's save tap (SaveCategoriesClick). */
            fun SaveCategories(listOfChosenCategories: List<Int>) = SaveCategoriesClick(ArrayList<Int?>(listOfChosenCategories))
        }
    }

    /** The profile screen's (app.profile3) events under the names it calls them by. */
    object Ui {
        /** The profile's own wall buttons that leave it: the contact cost editor (edit requests), the feed. */
        object Player {
            /**
             * Both return new ProfileClick instances on page "tab_profile". FeedOpened gives the
             * same event as ProfileEvents.TabClick.
             */
            fun VideoFeedOpened() = ClickEvent.ProfileClick.EditRequestsClick()
            fun FeedOpened() = ClickEvent.ProfileClick.FindSomeoneProfileClick()
        }

        /**
         * Separate from ClickEvent.Media; this one only wraps the photo upload result.
         */
        object Media {
            /** The own profile's new photo uploaded (true). */
            fun Picked(result: Boolean) = ClickEvent.ResultEvent.UploadPhotoResult(result)
        }

        /**
         * Swaps to ProfileActionsClick's (fanId, creatorId) order and sends a null fan as 0.
         */
        object Profile {
            /** A profile's actions sheet opened: the viewed creator and the signed-in fan. */
            fun ProfileEvent(creatorId: Int, fanId: Int?) = ClickEvent.UserProfileClickEvent.ProfileActionsClick(fanId ?: 0, creatorId)
        }
    }

    /** The code screen's resend and back events under the names it calls them by. */
    object Auth {
        /**
         * The code screen's back tap has no class of its own: it is a Tap with type "click_back"
         * on page "confirm_email".
         */
        object Register {
            fun Back() = ClickEvent.Tap("click_back", "confirm_email")

            /**
             * The email code resend, on page "confirm_email".
             */
            fun ResendCode() = ClickEvent.SignUpClickEvent.ResendEmailCodeClick()
        }

        object Profile {
            /**
             * The phone code resend, on page "confirm_phone_number".
             */
            fun ResendCode() = ClickEvent.ResendCodeClick.ResendCodeDefaultClick()
        }
    }

    /** The phone screen's events under the names it calls them by. */
    object Profile {
        object BindPhone {
            /**
             * Passes the nullable country id through unchanged.
             */
            fun ContinueClick(countryId: Int?) = ClickEvent.GarmeBexClick.ContinuePhoneClick(countryId)

            /**
             * A new ChangePhoneClick with empty params.
             */
            fun ChangeNumberClick() = ClickEvent.GarmeBexClick.ChangePhoneClick()
        }

        object Phone {
            /**
             * Argument order matches ContinuePhoneResult, so no reordering is needed.
             */
            fun AddPhoneResult(countryId: Int?, result: Boolean) = ClickEvent.ResultEvent.ContinuePhoneResult(countryId, result)
        }

        // The profile edit's save bar (profileedit.EditProfileScreen): its save taps, the fields changed and a refused save.
        object EditUser {
            /**
             * Maps avatarChanged to photo, nameChanged to first_name, surnameChanged to last_name
             * and nicknameChanged to nickname.
             */
            fun SaveClick(avatarChanged: Boolean, nameChanged: Boolean, surnameChanged: Boolean, nicknameChanged: Boolean) =
                ClickEvent.EditProfileClick.UpdateInfoClick(avatarChanged, nameChanged, surnameChanged, nicknameChanged)
        }

        object EditPaysenges {
            /**
             * introChanged is sent as is_change_info and avatarChanged as is_change_photo.
             */
            fun SaveClick(avatarChanged: Boolean, introChanged: Boolean) = ClickEvent.SaveClickEvent.SaveBasicInfoClick(avatarChanged, introChanged)
        }

        object Update {
            object Fields {
                /**
                 * Reorders into ProfileInfoUpdateEvent's slots: descriptionChanged becomes
                 * is_information_change and nicknameChanged becomes is_domain_change.
                 */
                fun Changed(nameChanged: Boolean, surnameChanged: Boolean, descriptionChanged: Boolean, nicknameChanged: Boolean, avatarChanged: Boolean) =
                    ClickEvent.GatewayEvent.ProfileUpdateEvent.ProfileInfoUpdateEvent(nameChanged, surnameChanged, descriptionChanged, nicknameChanged, avatarChanged)
            }
        }

        object ValidationError {
            /**
             * pushValid becomes result; the remaining flags follow UpdateInfoResult's order.
             */
            fun User(pushValid: Boolean, avatarChanged: Boolean, nameChanged: Boolean, surnameChanged: Boolean, nicknameChanged: Boolean) =
                ClickEvent.ResultEvent.UpdateInfoResult(pushValid, avatarChanged, nameChanged, surnameChanged, nicknameChanged)

            /**
             * pushValid becomes result, with introChanged as is_change_info.
             */
            fun Paysenges(pushValid: Boolean, avatarChanged: Boolean, introChanged: Boolean) =
                ClickEvent.ResultEvent.SaveBasicInfoResult(pushValid, avatarChanged, introChanged)
        }
    }

    /** The country picker's events under the names it calls them by: the pick, the search (the first ids found), the profile's country change. */
    object Countries {
        /**
         * A null country id is sent as a null value under country_id.
         */
        fun Selected(countryId: Int?) = ClickEvent.ChooseCountryClick(countryId)

        object Picker {
            // Copies firstIds into a new ArrayList for answer_list_10p; page goes into params, not
            // into the event's screen.
            fun Searched(text: String, page: String, firstIds: List<Int>) = ClickEvent.GatewayEvent.SearchUserListEvent(text, page, ArrayList(firstIds))

            object Profile {
                // The new country comes first, matching CountryUpdateEvent.
                fun CountryChanged(countryTo: Int, countryFrom: Int?) = ClickEvent.GatewayEvent.ProfileUpdateEvent.CountryUpdateEvent(countryTo, countryFrom)
            }
        }
    }

    /** The custom offers' events: the offer delete sheet's tap and outcome, the contact-cost screen's save. */
    object Tracked {
        /**
         * Written as AnalyticsEvent.ClickEvent because the Tracked.ClickEvent object below shadows
         * that name inside Tracked.
         */
        class DeleteOfferClickEvent(params: Map<String, Any?>, type: String?, screen: String?) :
            AnalyticsEvent.ClickEvent(type, screen, params, "button:push")

        /**
         * Only a holder for ChatSaveClickEvent: isChatType becomes is_direct_message, price
         * becomes "$price", chatOffers becomes custom_request_prices and productOffers becomes
         * custom_request_name.
         */
        object ClickEvent {
            /** The contact-cost save tap, sent as [AnalyticsEvent.ClickEvent.GarmeBexClick.SaveGarmeBexClick]. */
            fun ChatSaveClickEvent(isChatType: Boolean, price: Int?, chatOffers: String, productOffers: String) =
                AnalyticsEvent.ClickEvent.GarmeBexClick.SaveGarmeBexClick(isChatType, price, chatOffers, productOffers)
        }

        /**
         * Maps its arguments in the same positions as ChatSaveClickEvent, but PriceChangeEvent
         * also prefixes the name.
         */
        object UserEvent {
            /** The contact costs being saved, sent as [AnalyticsEvent.ClickEvent.GatewayEvent.PriceChangeEvent]. */
            fun ChatUpdateEvent(isChatType: Boolean, price: Int?, chatOffers: String, productOffers: String) =
                AnalyticsEvent.ClickEvent.GatewayEvent.PriceChangeEvent(isChatType, price, chatOffers, productOffers)
        }

        object ResultEvent {
            /**
             * Arguments come as params, type, screen and are passed up screen first.
             */
            class DeleteOfferResultEvent(params: Map<String, Any?>, type: String?, screen: String?) :
                AnalyticsEvent.ClickEvent.ResultEvent(screen, type, params)

            /** Whether the contact costs and the offers' order were saved, sent as [AnalyticsEvent.ClickEvent.ResultEvent.SaveGarmeBexResult]. */
            fun CommunicationsSaveEvent(result: Boolean, isChatType: Boolean, price: Int?, chatOffers: String, productOffers: String) =
                AnalyticsEvent.ClickEvent.ResultEvent.SaveGarmeBexResult(result, isChatType, price, chatOffers, productOffers)
        }
    }

    /** The card actions' events (app.feed2.ResponseActions): a tap, its outcome, a like or comment on a response, a gesture. */
    object Action {
        /** A profile save's outcome (profileedit's OnSuccessHandler / OnErrorHandler): in edit mode with which contacts changed, in fill-in mode with avatar and bio. */
        object Profile {
            /**
             * Page "edit_profile", type "save_profile", under the name "result"; each changed flag
             * is sent as given.
             */
            class EditProfileSave(result: Boolean, avatarChanged: Boolean, phoneChanged: Boolean, emailChanged: Boolean, websiteChanged: Boolean) :
                AnalyticsEvent.ClickEvent.ResultEvent("edit_profile", "save_profile", mapOf("result" to result, "avatar_changed" to avatarChanged,
                    "phone_changed" to phoneChanged, "email_changed" to emailChanged, "website_changed" to websiteChanged))
            /**
             * The same type on page "fill_basic_info", with the avatar and bio flags.
             */
            class FillBasicInfoSave(result: Boolean, hasEditedAvatar: Boolean, hasEditedBio: Boolean) : AnalyticsEvent.ClickEvent.ResultEvent(
                "fill_basic_info", "save_profile", mapOf("result" to result, "avatar_changed" to hasEditedAvatar, "bio_changed" to hasEditedBio))
        }

        /** A further page of a paged list loaded (1 = the second page; NotificationsSource). */
        object Paging {
            /**
             * Its screen is null, so toParams leaves the params' "page", the page number,
             * unchanged.
             */
            class UserEvent(list: String, page: Int) : AnalyticsEvent.ClickEvent.UserEvent("page_loaded", null, mapOf("list" to list, "page" to page))
        }

        /**
         * This class shadows AnalyticsEvent.ClickEvent inside Action, so the other classes here
         * name their parents in full. The arguments come as params, type, screen.
         */
        class ClickEvent(params: Map<String, Any?>, type: String?, screen: String?) : AnalyticsEvent.ClickEvent(type, screen, params, "button:push")

        object Outcome {
            /**
             * A ResultEvent with the caller's map; the name is "result".
             */
            class Success(params: Map<String, Any?>, type: String?, screen: String?) : AnalyticsEvent.ClickEvent.ResultEvent(screen, type, params)
        }

        object Response {
            /** A tap on a response's like button while it [isLiked] (so an unlike) or not. */
            class Like(isLiked: Boolean, responseId: Int?, buyerId: Int?, sellerId: Int?, responseType: String?) : AnalyticsEvent.ClickEvent(
                if (isLiked) "click_unlike_response" else "click_like_response", "response",
                mapOf("response_id" to responseId, "buyer_id" to buyerId, "seller_id" to sellerId, "response_type" to responseType), "button:push"
            )

            /**
             * Type "click_comments_count" on page "response". Note the argument order buyerId,
             * responseId, sellerId differs from Like's.
             */
            class Comment(buyerId: Int?, responseId: Int?, sellerId: Int?, responseType: String?) : AnalyticsEvent.ClickEvent(
                "click_comments_count", "response",
                mapOf("response_id" to responseId, "buyer_id" to buyerId, "seller_id" to sellerId, "response_type" to responseType), "button:push"
            )
        }

        object Gesture {
            /**
             * Sent under the name "user:gesture" with no page; the caller supplies the type and
             * params.
             */
            class Custom(type: String?, params: Map<String, Any?>) : AnalyticsEvent.ClickEvent(type, null, params, "user:gesture")
        }
    }

    /**
     * Events for EventSendIn.APPS_FLYER. type and screen default to null and params to empty, and
     * name is required. Most subclasses set only name and params, so toParams returns just a copy
     * of params; CompleteLoginEvent and CompleteRegistrationEvent also set type.
     */
    sealed class AppsFlyerEvent(
        final override val type: String? = null,
        final override val screen: String? = null,
        params: Map<String, Any?> = emptyMap(),
        name: String,
    ) : AnalyticsEvent(screen, type, params, name, EventSendIn.APPS_FLYER) {

        /**
         * cost is sent as "$" plus the number, so 30 gives "$30" and null gives "$null". Each
         * subclass only picks the name.
         */
        sealed class ResponseCostEvent(cost: Int?, name: String) : AppsFlyerEvent(
            params = mapOf(
                "cost" to "\$$cost",
            ),
            name = name
        ) {
            class MessageResponseEvent(cost: Int?) : ResponseCostEvent(cost, "af_message_response")

            class ImageResponseEvent(cost: Int?) : ResponseCostEvent(cost, "af_image_response")

            class VideoResponseEvent(cost: Int?) : ResponseCostEvent(cost, "af_video_response")
        }

        /**
         * Same cost format as ResponseCostEvent, with the request names.
         */
        sealed class RequestCostEvent(cost: Int?, name: String) : AppsFlyerEvent(
            params = mapOf(
                "cost" to "\$$cost",
            ),
            name = name
        ) {
            class MessageRequestEvent(cost: Int?) : RequestCostEvent(cost, "af_message_request")

            class ImageRequestEvent(cost: Int?) : RequestCostEvent(cost, "af_image_request")

            class VideoRequestEvent(cost: Int?) : RequestCostEvent(cost, "af_video_request")
        }

        /**
         * Name-only events with empty params.
         */
        sealed class ClickAppsFlyerEvent(name: String) : AppsFlyerEvent(name = name, params = emptyMap()) {
            class LoginAppsFlyerClick : ClickAppsFlyerEvent("af_clk_login")

            class SignupAppsFlyerClick : ClickAppsFlyerEvent("af_clk_signup")

            class FacebookAppsFlyerClick : ClickAppsFlyerEvent("af_clk_facebook")

            class GoogleAppsFlyerClick : ClickAppsFlyerEvent("af_clk_google")
        }

        /**
         * Sends the chat id under "chat_id".
         */
        object Navigation {
            /** A started chat opened (app.feed2.ChatCreatedHandler). */
            class ChatOpened(chatId: Int) : AppsFlyerEvent(params = mapOf("chat_id" to chatId), name = "af_chat_opened")
        }

        class CompleteProfileEvent : AppsFlyerEvent(
            name = "af_w_complete_profile",
            params = emptyMap()
        )

        /**
         * type is the first positional argument, so it is sent as "type" with no page.
         */
        class CompleteLoginEvent(type: String) : AppsFlyerEvent(
            type,
            name = "af_complete_login", params = emptyMap()
        )

        /**
         * screenName also fills the first positional slot, type, not screen. EmailEvent below
         * passes the sign-up method here, so toParams gives {type=method}.
         */
        class CompleteRegistrationEvent(screenName: String?) : AppsFlyerEvent(
            screenName, name = "af_complete_registration", params = emptyMap(),
        )

        /** The role choice's (ChoiceWayFragment) AppsFlyer event: registration completed by the sign-up method. */
        companion object { fun EmailEvent(method: String?) = CompleteRegistrationEvent(method) }

        /**
         * The primary constructor is private, so other code can only use the one-argument
         * constructor, which fixes the name "fourty_minutes_using". Values are Strings only. As a
         * data class it compares by name and params.
         */
        data class CustomOnlyAppsFlyerEvent private constructor(
            val gatewayEventName: String,
            val cParams: Map<String, String>,
        ) : AppsFlyerEvent(name = gatewayEventName, params = cParams) {
            /**
             * The fixed name is supplied here, and the caller gives only the map.
             */
            constructor(cParams: Map<String, String>) : this("fourty_minutes_using", cParams)
        }

        /**
         * The amount is formatted as "$" plus the number, so null gives "$null".
         */
        class BalanceRefillEvent(amount: Int?) : AppsFlyerEvent(
            params = mapOf("amount" to "\$$amount"),
            name = "af_clk_balance_refill"
        )
    }

    /** The settings menu's events. */
    object Settings {
        /**
         * Inside AnalyticsEvent, ClickEvent here means AnalyticsEvent.ClickEvent, so this is a
         * gateway button push on page "profile_settings".
         */
        object Tutorial {
            /** Its "voice visitor cards" row, which opens the intro tutorial. */
            class Click : ClickEvent("click_tutorial", "profile_settings", emptyMap(), "button:push")
        }
    }

    /**
     * Events for EventSendIn.OUR_API with no name, screen or type. toParams therefore returns just
     * a copy of params, such as {user=registration} or {appState=background}.
     */
    sealed class ScreenEvent(
        params: Map<String, Any?>,
    ) : AnalyticsEvent(params = params, name = null, source = EventSendIn.OUR_API) {
        /**
         * Sends {user=registration}; ScreenEvent.Shown builds a new one on each call.
         */
        class RegistrationScreenEvent : AnalyticsEvent.ScreenEvent(params = mapOf("user" to "registration"))

        /** The role choice (ChoiceWayFragment) shown after registration. */
        companion object { fun Shown() = RegistrationScreenEvent() }

        /** The user signed in. */
        class ScreenOpened : AnalyticsEvent.ScreenEvent(params = mapOf("user" to "login"))

        /**
         * Each app state sends one key, appState, set to the subclass's fixed string.
         */
        sealed class AppStateEvent(
            appState: String,
        ) : ScreenEvent(params = mapOf("appState" to appState)) {
            /**
             * Written with the full qualifier, but it is the same as AppStateEvent("start").
             */
            class AppStateStartEvent : AnalyticsEvent.ScreenEvent.AppStateEvent("start")

            class AppStateBackgroundEvent : AppStateEvent("background")

            class AppStateFirstRunEvent : AppStateEvent("firstRun")

            class AppStateClosedEvent : AppStateEvent("closed")
        }

        /**
         * Sends {user=getJWTToken} with no other params.
         */
        class JwtTokenScreenEvent : AnalyticsEvent.ScreenEvent(params = mapOf("user" to "getJWTToken"))
    }

    /**
     * @return params would be copied(!!) to new map with the values [screen] and [type] if it is not null
     */
    fun toParams(): Map<String, Any?> {
        // toMutableMap makes a new map, so the additions below never change the event's params.
        // List or map values inside it are shared with the event, not copied.
        val newParams = params.toMutableMap()
        // Reads the screen getter, so a subclass override wins. A "page" already in params is
        // replaced, and kept when screen is null. Example: ContinueTopUpClick(25, true) yields
        // {value=$25, is_card=true, page=top_up_balance, type=click_continue_topup}.
        screen?.let { newParams["page"] = it }
        // Same rule for "type": RegistrationClick("email") has a null screen, so it yields just
        // {type=email}.
        type?.let { newParams["type"] = it }
        return newParams
    }
}
