/*
 * Builds the chat-creation screen: a heading, a description, a chat-name input, a start button and
 * an optional line for returning to existing chats. The typed name lives in local remembered
 * state, and a derived state turns it into ACTIVE or NOT_ACTIVE, which styles the button and gates
 * the create callback. The caller supplies the count of existing chats as a network result. While
 * the count loads, an animated loading label fills a fixed-height box; once it has loaded, a
 * tappable line appears only when the count is positive. Navigation is left entirely to the two
 * callbacks.
 */
package app.chat.create

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.content.Button
import app.design.ColorPalette
import app.result.NetworkResult
import app.resources.StringResource
import app.text.showStyledText
import app.ui.inputtext.InputText
import app.ui.loading.clickableWithoutRipple
import app.ui.singletons.showSingleState
import app.ui.state.ActiveState
import app.validation.InputFieldType
import com.quasavik.androidapp.R
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import y1.z_2

@Composable
fun CreateChatScreen(
    onCreateClick: (String) -> Unit,
    onContinueExistingClick: () -> Unit,
    existingChatsCountLoadState: State<NetworkResult<Int>>
) {
    // The name is held only inside this composable through remember, so the typed text is lost if
    // the screen leaves composition.
    val chatName = remember { mutableStateOf("") }
    // The state is recomputed only when chatName changes. Whitespace-only input such as three
    // spaces counts as blank, so the button stays NOT_ACTIVE until a visible character is typed.
    val chatStatus = remember {
        derivedStateOf {
            if (chatName.value.isBlank()) ActiveState.NOT_ACTIVE
            else ActiveState.ACTIVE
        }
    }

    Column(
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Заголовок
        StringResource.fromResource(
            resId = R.string.whats_chat_topic
        ).showStyledText(
            color = ColorPalette.colorWhite,
            fontSize = 24.sp,
            fontWeight = z_2.H,
            textAlign = TextAlign.Center
        )

        // Описание
        StringResource.fromResource(
            resId = R.string.you_can_assign_topic
        ).showStyledText(
            color = ColorPalette.colorWhite,
            fontSize = 16.sp,
            textAlign = TextAlign.Center,
            modifier = Modifier.padding(top = 8.dp)
        )

        // Поле ввода и кнопка
        InputText(
            type = InputFieldType.CHAT_NAME,
            value = chatName,
            onValueChange = { chatName.value = it },
            null,
            backgroundColor = ColorPalette.inputBackground,
            modifier = Modifier.padding(top = 24.dp)
        )

        Button(
            text = StringResource.fromResource(R.string.set_topic_and_start_chat),
            onClick = { btnState ->
                // Обрабатываем клик только если кнопка активна
                if (btnState == ActiveState.ACTIVE) {
                    // The name is passed untrimmed, so input " Cats " reaches the callback with
                    // its surrounding spaces.
                    onCreateClick(chatName.value)
                }
            },
            modifier = Modifier.padding(top = 21.dp),
            state = chatStatus
        )

        // Проверяем, есть ли у пользователя обсуждения, и добавляем третью кнопку
        Box(
            modifier = Modifier
                .padding(
                    top = 12.dp
                )
                .height(40.dp),
            contentAlignment = Alignment.Center
        ) {
            // The loading lambda is shown while the count loads, and the trailing lambda receives
            // the loaded count. The fixed 40 dp box holds the same space in both states, so the
            // layout does not shift.
            existingChatsCountLoadState.showSingleState(
                loadingContent = {
                    val scope = rememberCoroutineScope()
                    val dots = remember { mutableStateOf(".") }

                    Text(
                        text = stringResource(R.string.loading) + dots.value,
                        modifier = Modifier,
                        color = ColorPalette.colorAmber,
                        fontSize = 16.sp,
                        fontWeight = z_2.H
                    )

                    LaunchedEffect(true) {
                        // The loop runs in the scope remembered inside loadingContent, so it is
                        // cancelled once that content leaves composition after loading ends.
                        scope.launch {
                            while (true) {
                                // Обновляем состояние
                                dots.value = if (dots.value == "...") "." else dots.value + "."
                                // The label cycles through one, two and three dots, then back to
                                // one. Each step lasts 500 ms, so a full cycle takes 1.5 s.
                                delay(500L)
                            }
                        }
                    }
                }
            ) { chatsCount ->
                if (chatsCount > 0) {
                    // Текст, который будет выглядеть как кнопка
                    Text(
                        text = stringResource(R.string.or_continue_previous_one) + " ($chatsCount)",
                        modifier = Modifier.clickableWithoutRipple { onContinueExistingClick() },
                        color = ColorPalette.colorIvory,
                        fontSize = 16.sp,
                        fontWeight = z_2.H
                    )
                }
            }
        }
    }
}
