/*
 * Renders a Compose screen for choosing the server URL, adding and removing saved URLs, and
 * copying a push token. The caller passes in the current URL and the saved set, and every user
 * action goes back out through callbacks. The screen itself keeps only the draft URL text and the
 * add button's state. Typing, the copy icon and the add button always set those two values
 * together. The token block is shown only while the token state holds a non-empty string.
 */
package app.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.content.Button
import app.design.ColorPalette
import app.ui.inputtext.InputText
import app.ui.scroll.ScrollableColumn
import app.ui.loading.clickableWithoutRipple as noRippleClickable
import app.ui.state.ActiveState
import app.text.UiText
import app.validation.InputFieldType
import com.quasavik.androidapp.R

object ServerSelectionScreen {

    /**
     * This function only reads `urls`; the saved set changes only when the caller handles
     * `onUrlSubmit` or `onDelete` and writes new state, which then recomposes this list.
     */
    @Composable
    fun serverSelectionScreen(
        currentUrl: String,
        urls: MutableState<Set<String>>,
        onSelect: (String) -> Unit = {},
        onUrlSubmit: (String) -> Unit = {},
        onDelete: (String) -> Unit = {},
        firebaseFCMToken: MutableState<String?>,
        copyToken: (String) -> Unit
    ) {
        // The draft text is remembered across recompositions. The input field, the per-row copy
        // icons and the add button all share it.
        val newUrl = remember { mutableStateOf("") }
        // The button's state follows the draft. Typing makes it ACTIVE for non-empty text and
        // NOT_ACTIVE for empty text. The copy icon and the add button set it directly.
        val activeState = remember { mutableStateOf(ActiveState.NOT_ACTIVE) }
        val context = LocalContext.current
        // The list is recomputed on each recomposition and leaves out the current URL, so that URL
        // never gets select or delete controls. For example, with saved {a, b, c} and current b,
        // the rows are a and c, in the set's iteration order.
        val filteredUrls = urls.value.filter { it != currentUrl }

        ScrollableColumn(
            modifier = Modifier.padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(20.dp)
        ) {
            Column {
                // Заголовок текущего сервера
                Text(
                    text = stringResource(R.string.debug_current_server),
                    color = Color.White,
                    fontSize = 16.sp
                )
                // Отображение текущего URL
                Text(
                    text = currentUrl,
                    color = ColorPalette.highlightColor,
                    fontSize = 16.sp
                )
            }

            // Список доступных серверов
            Row {
                // Both dividers take weight 1f, so they split the leftover width equally. The
                // title keeps its natural width and sits centred between them.
                Divider(
                    color = ColorPalette.dividerColor,
                    modifier = Modifier.weight(1f).align(Alignment.CenterVertically)
                )
                Spacer(modifier = Modifier.width(10.dp))
                Text(
                    text = stringResource(R.string.debug_select_server),
                    modifier = Modifier.wrapContentWidth(),
                    color = Color.White,
                    fontSize = 20.sp
                )
                Spacer(modifier = Modifier.width(10.dp))
                Divider(
                    color = ColorPalette.dividerColor,
                    modifier = Modifier.weight(1f).align(Alignment.CenterVertically)
                )
            }
            // In each row, tapping the text selects that URL and the trash icon asks to delete it.
            // The row does not refresh its own list; it relies on the caller.
            filteredUrls.forEach { url ->
                Row {
                    Text(
                        text = url,
                        modifier = Modifier
                            .clickable { onSelect(url) }
                            .align(Alignment.CenterVertically)
                            .weight(1f),
                        color = Color.White,
                        fontSize = 16.sp,
                        textAlign = TextAlign.Start
                    )
                    AppIcon(
                        R.drawable.ic_trash,
                        modifier = Modifier
                            .noRippleClickable { onDelete(url) }
                            .padding(start = 8.dp)
                    )
                    // This icon does not touch the clipboard.
                    AppIcon(
                        R.drawable.ic_copy,
                        tint = ColorPalette.colorBlue,
                        modifier = Modifier
                            .noRippleClickable {
                                // It loads the row's URL into the input field and activates the
                                // button, so the user can edit it and submit it as a new entry.
                                newUrl.value = url
                                activeState.value = ActiveState.ACTIVE
                            }
                            .padding(start = 8.dp)
                    )
                }
            }

            // Поле ввода нового URL
            InputText(
                type = InputFieldType.DebugCustomServer,
                value = newUrl,
                onValueChange = {
                    newUrl.value = it
                    activeState.value = if (it.isNotEmpty()) ActiveState.ACTIVE else ActiveState.NOT_ACTIVE
                },
                modifier = Modifier
            )

            // Кнопка добавления сервера
            Button(
                text = UiText.fromResource(R.string.debug_add_server),
                onClick = {
                    onUrlSubmit(newUrl.value)
                    // The field empties for the next URL, and the button goes inactive with it.
                    newUrl.value = ""
                    activeState.value = ActiveState.NOT_ACTIVE
                },
                state = activeState,
                modifier = Modifier
            )

            // Отображение FCM токена, если он есть
            if (!firebaseFCMToken.value.isNullOrEmpty()) {
                // The block below runs only in a composition where the token was checked to be
                // non-null and non-empty.
                Column {
                    Text(
                        text = "Токен для пушей (FCM Token):",
                        color = ColorPalette.colorBlue,
                        fontWeight = FontWeight.Bold
                    )
                    // The whole row is the copy target. `orEmpty()` is there because the click
                    // runs later than composition, when the token state may have changed.
                    Row(
                        modifier = Modifier
                            .height(50.dp)
                            .clickable { copyToken(firebaseFCMToken.value.orEmpty()) },
                        horizontalArrangement = Arrangement.spacedBy(8.dp),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // The `!!` depends on the `isNullOrEmpty` check made in this same
                        // composition pass.
                        Text(
                            text = firebaseFCMToken.value!!,
                            modifier = Modifier.weight(1f),
                            color = ColorPalette.colorBlue
                        )
                        // The content description is null because the icon is decorative; the
                        // click is handled by the enclosing row.
                        Image(
                            painter = painterResource(R.drawable.ic_copy),
                            contentDescription = null
                        )
                    }
                }
            }
        }
    }
}
