/*
 * Builds a live preview of one message row from editable sample data, with input controls below it
 * that change that data. Each input writes into a remembered state, and each change recomposes the
 * function, which rebuilds either a chat response or a media response depending on the selected
 * communication type. The result is wrapped in a ConnectionWithUserResponse and drawn by
 * MessageRows.renderMessageItem with the default settings. Numeric fields stay as raw text and are
 * parsed on every recomposition, so bad input falls back to a default instead of throwing.
 */
package app.icons

import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.text.input.KeyboardType
import app.chat.ChatResponse
import app.chat.ChatStats
import app.communication.CommunicationResponseV3
import app.communication.CommunicationType
import app.connections2.ConnectionWithUserResponse
import app.message.ChargeInfo
import app.message.MessageResponse
import app.model.media.MediaResponse
import app.model.media.MediaInfo as MediaState
import app.model.response.PriceResponse
import app.preset.DefaultSettings
import app.ui.inputtext.InputText
import app.ui.requestcards.addDays
import app.ui.spacer.spacer8
import app.ui.textfield.InputField
import app.ui.dropdown.singleSelectDropdown
import app.ui.validation.InputError
import app.validation.InputFieldType
import connections.TransactionDirection
import java.util.Date
import app.chat6.MessageRows

@Composable
fun OfferForm(
) {
    // The text fields edit these states directly, so they hold strings; numbers are parsed from
    // them only where a response is built.
    val title = remember { mutableStateOf("custom Offer Title") }
    val description = remember { mutableStateOf("текст реквеста") }
    val unreadCount = remember { mutableStateOf("1") }
    val costStr = remember { mutableStateOf("1") }
    val isShowUnReadBadge = remember { mutableStateOf(true) }
    val isPrivate = remember { mutableStateOf(false) }
    val isPublished = remember { mutableStateOf(false) }
    val transactionDirection = remember { mutableStateOf(TransactionDirection.OUTGOING) }

    // The type decides which response exists: Chat gives a non-null chatResponse and a null
    // mediaResponse2, and any other type gives the reverse.
    val type = remember { mutableStateOf(CommunicationType.Chat) }
    val status = remember { mutableStateOf(MediaState.Status.Awaiting) }
    // toIntOrNull turns unparseable text into 0, so "abc" in the unread field gives a
    // waitingOrdersCount of 0.
    val chatResponse = if (type.value == CommunicationType.Chat) ChatResponse(
        lastActionDatetime = 0,
        name = title.value,
        customId = 0,
        typeId = costStr.value.toIntOrNull() ?: 0.toInt(),
        chatStats = ChatStats(
            waitingOrdersCount = unreadCount.value.toIntOrNull() ?: 0.toInt(),
            unreadMessagesCount = 0,
            newMessagesCount = 0
        ),
        lastMessage = MessageResponse(
            id = 0,
            companionId = 0,
            text = description.value,
            isInput = true,
            attachments = null
        ),
        isWaitingFileUpload = status.value == MediaState.Status.Expired
    ) else null
    // Cost "12" becomes a charge of 12.0f, but "1.5" fails toIntOrNull and becomes 0f. A published
    // item gets messageId 0, otherwise null. Unlike the chat branch, unreadMessagesCount stays
    // null for unparseable text.
    val mediaResponse2 = if (type.value == CommunicationType.Chat) null else MediaResponse(
        customId = 0,
        type = "video",
        text = description.value,
        endDatetime = 0, response = null,
        isPrivate = isPrivate.value,
        messageId = if (isPublished.value) 0 else null,
        charge = ChargeInfo(costStr.value.toIntOrNull()?.toFloat() ?: 0f, "USD"),
        mediaState = MediaState(
            isShowUnReadBadge = !isShowUnReadBadge.value,
            isCompleted = status.value == MediaState.Status.Completed,
            isRejected = status.value == MediaState.Status.Rejected,
            isCanceled = status.value == MediaState.Status.Canceled,
            isWaitingFileUpload = false,
            isExpired = status.value == MediaState.Status.Expired,
            startTimeOnce = null,
            startDateTimeOnce = null,
            endDatetime = ((addDays(
                10,
                Date()
            ).time
                    ) / 1000),
            isPrivate = null,
            unreadMessagesCount = unreadCount.value.toIntOrNull()
        ),
        lastMessage = null,
        communicationResponseV3 =
        if (title.value.isBlank())
            null
        else CommunicationResponseV3(
            customId = 0,
            type = "video",
            name = null,
            title = title.value,
            text = null,
            price = PriceResponse(
                1,
                "USD"
            ),
            localId = 500
        )
    )


    // Exactly one of the two arguments is non-null, as set by the type check above.
    val connectionWithUserResponse =
        ConnectionWithUserResponse(
            chatResponse,
            mediaResponse2
        )

    // run makes the default settings the receiver, which is passed on as `this`.
    DefaultSettings.settings.run {

        MessageRows.renderMessageItem(
            connectionWithUserResponse = connectionWithUserResponse,
            settings = this,
            direction = transactionDirection.value
        )
    }
    spacer8()

    InputText(
        InputFieldType.NAME,
        title,
        { title.value = it },
        null,
        label = null
    )


    InputText(
        InputFieldType.NAME,
        description,
        { description.value = it },
        null,
        label = null
    )

    InputText(
        InputFieldType.Empty,
        unreadCount,
        { unreadCount.value = it },
        remember {
            // derivedStateOf recomputes the error only when the field text changes, and remember
            // keeps the same derived state across recompositions. An empty string or "2.5" shows
            // the error, and "3" clears it.
            derivedStateOf {
                if (unreadCount.value.toIntOrNull() == null)
                    InputError.TextInputError("введи целое число")
                else null
            }
        },
        label = com.quasavik.androidapp.R.string.unread_messages_count,
        keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number)
    )


    InputText(
        InputFieldType.AMOUNT,
        costStr,
        { costStr.value = it },
        remember {
            // The same integer check as the unread field, applied to the cost text that both
            // response branches parse.
            derivedStateOf {
                if (costStr.value.toIntOrNull() == null)
                    InputError.TextInputError("введи целое число")
                else null
            }
        },
        label = com.quasavik.androidapp.R.string.message_cost,
        keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number)
    )



    // Only the media branch reads these three flags, so they are hidden for Chat.
    if (type.value != CommunicationType.Chat) {
        InputField(
            "is show Unread Mark",
            isShowUnReadBadge,
            false
        )

        InputField(
            "isPrivate",
            isPrivate,
            false
        )


        InputField(
            "isPublished",
            isPublished,
            false
        )
    }



    singleSelectDropdown(
        data = CommunicationType.values().toList(),
        current = remember{
            // The remember block returns the existing type state unchanged, and the callback
            // writes the new selection back into it, which switches the preview branch.
            type
        }
    ) { type.value = it }

    singleSelectDropdown(
        data = TransactionDirection.values().toList(),
        current = remember{
            transactionDirection
        }
    ) { transactionDirection.value = it }

    // Chat offers only three statuses; every other type offers all status values.
    val statuses = when (type.value) {
        CommunicationType.Chat -> listOf(
            MediaState.Status.Awaiting,
            MediaState.Status.Completed,
            MediaState.Status.Expired
        )
        else -> MediaState.Status.values().toList()
    }

    // The chosen status feeds the status flags of whichever response is being built.
    singleSelectDropdown(
        data = statuses,
        current = remember{
            status
        }
    ) { status.value = it }
}
