/*
 * Checks and saves the profile's chat entry and the order of its offers when the screen asks to
 * save. It first reports the click, then checks every offer and the selected chat against their
 * minimum prices; a price below its minimum ends in priceRequestError, otherwise
 * saveCommunications runs. Saving chains two requests: the loaded user's chat entry is replaced,
 * disabled or added through updateCommunicationTypes, and only after that succeeds, or when
 * nothing changed, is the offers' order sent by UpdateServicesOrderCoroutine. Each branch that
 * ends the save clears the loading indicator set at the start.
 */
package app.garmebex

import analytics.AnalyticsEvent
import analyticsparams.toChatsParam
import analyticsparams.toProductsParam
import androidx.activity.p_2
import androidx.lifecycle.MutableLiveData
import app.communication.CommunicationResponse
import app.communication.CommunicationType
import app.communication.CommunicationTypeAndData
import app.feed2.observeLiveData
import app.feed2.postActionsToActivity
import app.result.NetworkResult
import app.user.UserResponse
import app.viewmodel.coroutines.UpdateServicesOrderCoroutine
import app.viewmodel.scope.launchJob

class ProfileCommunicationsSyncAction(private val fragment: ProfileFragment): () -> Unit {
    override fun invoke() {
        // Loading is turned off by whichever branch ends the save: priceRequestError, chatClose,
        // or loadCommunications and its callbacks.
        fragment.mainActivityOrNull?.setLoading(true)

        // These click-time values come from the live fragment state, while the request callbacks
        // further down use the values captured in saveCommunications.
        val isChatType = fragment.selectedChat.value != null
        val selectedChatPrice = fragment.selectedChat.value?.data?.price?.amountInt
        val chatOffers = fragment.communications.value.toChatsParam()
        val productOffers = fragment.communications.value.toProductsParam()
        fragment.postActionsToActivity(
            AnalyticsEvent.Tracked.ClickEvent.ChatSaveClickEvent(
                isChatType,
                price = selectedChatPrice,
                chatOffers,
                productOffers
            ),
            AnalyticsEvent.Tracked.UserEvent.ChatUpdateEvent(
                isChatType = isChatType,
                price = selectedChatPrice,
                chatOffers,
                productOffers
            ),
        )

        // Reads the user, the chat and the offers once, so both requests and their result events
        // describe the same data even if the screen state changes while they run.
        fun saveCommunications() {
            val source: UserResponse? = fragment.chatSource
            val newChat = fragment.selectedChat.value
            // toList takes a copy of the current offers, and that copy is what the order request
            // and its result events use.
            val list = fragment.communications.value.toList()

            p_2.j0("saveCommunications:$list")

            // Failure path of the chat request: it clears loading and shows a style-3 banner with
            // no text, and the offers' order is then not sent.
            fun chatClose() {
                fragment.mainActivityOrNull?.setLoading(false)
                fragment.mainActivityOrNull?.showBanner(style = 3, text = null)
            }

            fun loadCommunications() {
                // With no offers there is nothing to reorder, so loading is cleared and no
                // request, result event or success banner follows.
                if (list.isEmpty()) {
                    fragment.mainActivityOrNull?.setLoading(false)
                } else {
                    val viewModel = fragment.profileViewModel

                    // Starts as Loading and is handed to UpdateServicesOrderCoroutine together
                    // with the copied list; the observer below reacts to it.
                    val livedata: MutableLiveData<NetworkResult<Any?>> = MutableLiveData<NetworkResult<Any?>>(NetworkResult.Loading(null))
                    viewModel.launchJob {
                        UpdateServicesOrderCoroutine(livedata, viewModel, list)
                    }

                    // Both outcomes clear loading and post CommunicationsSaveEvent with the
                    // matching result flag; only success shows the update banner.
                    fragment.observeLiveData(livedata, false,
                        callbackError = {
                            fragment.mainActivityOrNull?.setLoading(false)
                            val isChatType = newChat != null
                            val selectedChatPrice = newChat?.data?.price?.amountInt
                            val chatOffers = list.toChatsParam()
                            val productOffers = list.toProductsParam()
                            fragment.postActionsToActivity(
                                AnalyticsEvent.Tracked.ResultEvent.CommunicationsSaveEvent(
                                    false, isChatType, price = selectedChatPrice, chatOffers, productOffers
                                )
                            )
                        },
                        callbackSuccess = {
                            fragment.mainActivityOrNull?.setLoading(false)
                            val isChatType = newChat != null
                            val selectedChatPrice = newChat?.data?.price?.amountInt
                            val chatOffers = list.toChatsParam()
                            val productOffers = list.toProductsParam()
                            fragment.postActionsToActivity(
                                AnalyticsEvent.Tracked.ResultEvent.CommunicationsSaveEvent(
                                    true,
                                    isChatType,
                                    price = selectedChatPrice,
                                    chatOffers,
                                    productOffers
                                )
                            )
                            fragment.mainActivityOrNull?.showTextBanner(
                                fragment.context?.getString(
                                    com.quasavik.androidapp.R.string.success_my_custom_offers_update
                                )
                            )
                        }
                    )
                }
            }

            // Builds the request that replaces, disables or adds the chat entry; null when nothing changes.
            fun updateChat(): MutableLiveData<NetworkResult<Any?>>? {
                // Only the first Chat entry is matched. A null source gives null here and null
                // newCommunications in every branch below, so no chat request is made.
                val oldChat = source?.communicationTypesAndData?.find {
                    it.type == CommunicationType.Chat
                }
                p_2.j0("updateChat:${source?.communicationTypesAndData}____oldChat:$oldChat ,newChat:$newChat")

                val newCommunications: MutableList<CommunicationTypeAndData>?
                val livedata: MutableLiveData<NetworkResult<Any?>>?
                when {
                    // Replace case: the old chat is removed and the new one appended, so the chat
                    // moves to the end; for example, [Chat A, Product B] becomes [Product B, Chat
                    // C].
                    oldChat != null && newChat != null -> {
                        newCommunications = source?.communicationTypesAndData?.toMutableList()?.apply {
                            remove(oldChat)
                            add(newChat)
                        }
                        livedata = newCommunications?.let {
                            fragment.profileViewModel.updateCommunicationTypes(it)
                        }
                    }

                    // Chat deselected: the entry stays but as a disabled copy of its data; for
                    // example, [Chat A, Product B] becomes [Product B, Chat A disabled].
                    oldChat != null && newChat == null -> {
                        newCommunications = source?.communicationTypesAndData?.toMutableList()?.apply {
                            remove(oldChat)
                            val data = CommunicationResponse.copyAsDisabled(oldChat.data)
                            val type = oldChat.type
                            add(CommunicationTypeAndData(type, data))
                        }
                        p_2.j0("updateChat remove old newCommunications:$newCommunications")
                        livedata = newCommunications?.let {
                            fragment.profileViewModel.updateCommunicationTypes(it)
                        }
                    }

                    oldChat == null && newChat != null -> {
                        newCommunications = source?.communicationTypesAndData?.toMutableList()?.apply {
                            add(newChat)
                        }
                        livedata = newCommunications?.let {
                            fragment.profileViewModel.updateCommunicationTypes(it)
                        }
                    }

                    else -> {
                        livedata = null
                    }
                }
                return livedata
            }

            // The chat request must succeed before the order request starts; when updateChat
            // returns null, the order request runs at once.
            val chatRequest = updateChat()
            if (chatRequest != null) {
                fragment.observeLiveData(chatRequest, false,
                    callbackError = { chatClose() },
                    callbackSuccess = { loadCommunications() },
                )
            } else {
                loadCommunications()
            }
        }

        // Used by both price checks: it clears loading, reports a failed save built from the live
        // state and shows an error banner, and nothing is sent.
        fun priceRequestError() {
            fragment.mainActivityOrNull?.setLoading(false)
            val isChatType = fragment.selectedChat.value != null
            val selectedChatPrice = fragment.selectedChat.value?.data?.price?.amountInt
            val chatOffers = fragment.communications.value.toChatsParam()
            val productOffers = fragment.communications.value.toProductsParam()
            fragment.postActionsToActivity(
                AnalyticsEvent.Tracked.ResultEvent.CommunicationsSaveEvent(
                    false, isChatType, price = selectedChatPrice, chatOffers, productOffers
                )
            )
            fragment.mainActivity.showBanner(style = 3, text = fragment.context?.getString(
                com.quasavik.androidapp.R.string.Price_on_media_request_cant_be_1
            ))
        }

        // An offer priced below its type's minimum blocks saving.
        val communicationError = fragment.communications.value.firstOrNull { offer ->
            val minPrice = offer.communicationType?.minPrice ?: 1
            // A null type falls back to a minimum of 1, so an untyped offer priced 0 fails and one
            // priced 1 passes.
            offer.price.amountInt < minPrice
        }
        // Offer prices are checked before the chat price, and either failure ends in the same
        // priceRequestError.
        if (communicationError != null) {
            priceRequestError()
        } else {
            // No selected chat means no chat error, and a chat without a price counts as
            // Int.MAX_VALUE, so it always passes.
            val chatError = fragment.selectedChat.value?.let {
                val minPrice = CommunicationType.Chat.minPrice
                val price = it.data?.price?.amountInt ?: Int.MAX_VALUE
                price < minPrice
            } ?: false

            if (chatError) {
                priceRequestError()
            } else {
                saveCommunications()
            }
        }
    }
}
