/*
 * Shows one chat. Arguments supply the chat, a direction and a user id, and bindViews loads that
 * user before it fills the header, a paged message list and the input with Compose content. A
 * Handler repeats refreshRunnable every ten seconds to invalidate the view model's chatSource;
 * onViewDestroyed stops it and bindViews restarts it. The helper action classes read chat,
 * stateHolder and connectionsViewModel from here, so chat must be set by bindViews before any of
 * them runs.
 */
package app.profile.screen

import android.os.Build
import android.os.Handler
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.compose.runtime.mutableStateOf
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.lifecycleScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.cachedIn
import app.chat.ChatResponse
import app.viewmodel.ViewModelLauncher
import app.feed2.observeLiveData
import app.fragment.ScreenConfig
import app.message.MessageToSend
import app.viewmodel.coroutines.MessageSender
import app.viewmodel.coroutines.ChatSourceFactory as MessagesPagingSourceFactory
import app.prefs.DialogStateStore
import app.result.NetworkResult
import app.ui.filepicker.FilePickerController
import app.ui.filepicker.IgnoreEvent as FilePickerOptions
import com.quasavik.androidapp.databinding.FragmentChatFullBinding
import com.quasavik.androidapp.ui.viewModels.ConnectionsViewModel
import com.quasavik.androidapp.ui.viewModels.ProfileViewModel
import connections.TransactionDirection
import javax.inject.Inject
import profilesettings.BaseBindingFragment

class ChatFragment: BaseBindingFragment<FragmentChatFullBinding>() {

    /**
     * Set by bindViews from the ChatIdTag argument. Reading it earlier throws, and the send and
     * result actions read it.
     */
    lateinit var chat: ChatResponse

    @Inject lateinit var dialogPreferences: DialogStateStore

    /**
     * Read on first access and then cached. A missing bundle, a missing key or a value of another
     * type all end in the exception.
     */
    val chatUserState: TransactionDirection by lazy {
        val bundle = arguments
        val state = when {
            bundle == null -> null
            // The typed getSerializable exists from API 33. Older levels use the untyped call with
            // a safe cast.
            Build.VERSION.SDK_INT >= 33 -> bundle.getSerializable("ChatUserStateTag", TransactionDirection::class.java)
            else -> bundle.getSerializable("ChatUserStateTag") as? TransactionDirection
        }
        state ?: throw Exception("")
    }
    /**
     * ChatStateFactory serves as the lazy initializer, so each fragment instance gets one
     * attachment map on first use.
     */
    val stateHolder by lazy(ChatStateFactory)
    /**
     * The picker gets a lambda rather than the map, so stateHolder is read only when the picker
     * calls it.
     */
    val imagePicker = FilePickerController(this, FilePickerOptions) { stateHolder }

    val userId: Int by lazy {
        val bundle = arguments
        val id = when {
            bundle == null -> null
            // Int::class.javaObjectType is java.lang.Integer, the boxed type a serialized Int is
            // stored as. The primitive int class would not match it.
            Build.VERSION.SDK_INT >= 33 -> bundle.getSerializable("UserIdTag", Int::class.javaObjectType)
            else -> bundle.getSerializable("UserIdTag") as? Int
        }
        id ?: throw Exception("no arg")
    }

    override fun createBindingInflater(): (LayoutInflater, ViewGroup?, Boolean) -> FragmentChatFullBinding
        = FragmentChatFullBinding::inflate

    override fun getUiConfig(): ScreenConfig
        = ScreenConfig(false)

    val connectionsViewModel: ConnectionsViewModel by activityViewModels()
    private val profileViewModel: ProfileViewModel by activityViewModels()

    val searchQuery = mutableStateOf("")

    private var handler: Handler? = Handler()
    private val timeoutMillis: Long = 10_000L

    // Periodically reloads the messages while the screen is shown
    private val refreshRunnable = object : Runnable {
        override fun run() {
            connectionsViewModel.chatSource?.invalidate()
            // Reposts itself, so a single post keeps the loop running until the callbacks are
            // removed or handler becomes null.
            handler?.postDelayed(this, timeoutMillis)
        }
    }

    override fun bindViews() {
        val bundle = arguments
        val chatArg = when {
            bundle == null -> null
            Build.VERSION.SDK_INT >= 33 -> bundle.getSerializable("ChatIdTag", ChatResponse::class.java)
            else -> bundle.getSerializable("ChatIdTag") as? ChatResponse
        }
        chat = chatArg ?: throw Exception("no arg")
        // The messages reload every timeoutMillis while the screen is shown (a message the other side sends shows).
        if (handler == null) handler = Handler()
        // Removing before posting stops a repeated bindViews, such as reload, from starting a
        // second loop.
        handler?.run { removeCallbacks(refreshRunnable); postDelayed(refreshRunnable, timeoutMillis) }
        // Настройка UI
        observeLiveData(
            liveData = ProfileViewModel.loadUser(profileViewModel, userId),
            onSuccess = { result ->
                val userInfo = result.data
                binding.chatHeader.setContent {
                    ChatHeaderComposable(this, userInfo)
                }
                val model = connectionsViewModel
                val chatId = chat.id
                val flow = Pager(
                    PagingConfig(pageSize = 10, initialLoadSize = 10),
                    pagingSourceFactory = MessagesPagingSourceFactory(chatId, model)
                ).flow.cachedIn(viewLifecycleOwner.lifecycleScope)
                binding.chatList.setContent {
                    // Pages hold 10 items, and the first load also holds 10. Each successful load,
                    // including a reload, builds a new Pager whose flow is cached in the view
                    // lifecycle scope.
                    ChatContentComposable(this, flow, userInfo)
                }
                binding.chatInput.setContent {
                    ChatInputFieldComposable(this, userInfo)
                }
            }
        )
    }

    override fun onViewDestroyed() {
        // Cancels the pending refresh and drops the handler. bindViews creates a new one when the
        // view returns.
        handler?.removeCallbacks(refreshRunnable)
        handler = null
    }

    /** The header's retry: loads the user, the list and the input again. */
    fun reload() = bindViews()

    fun sendMessage(message: MessageToSend, onError: () -> Unit, onDone: () -> Unit) {
        val viewModel = connectionsViewModel
        val data = MutableLiveData<NetworkResult<*>>(NetworkResult.Loading<Any?>(null))
        ViewModelLauncher.launch(viewModel, MessageSender(data, viewModel, message))
        // On success, the list is invalidated so it refetches with the new message, the picked
        // attachments are cleared, and then onDone runs. On failure, onError runs without the
        // failure's details.
        observeLiveData(
            liveData = data,
            onSuccess = {
                val vm = connectionsViewModel
                vm.chatSource?.invalidate()
                stateHolder.clear()
                onDone()
            },
            onError = ChatActionCallback(onError)
        )
    }
}
