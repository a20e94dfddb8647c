/*
 * Draws the report form as a centered prompt above a details input field, inside a scrolling
 * column. The caller owns both states. Edits flow through CommentChangeHandler, which updates the
 * comment and the button state together.
 */
package app.profile.report

import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.ui.state.ActiveState
import app.validation.InputFieldType
import app.design.ColorPalette
import com.quasavik.androidapp.R
import androidx.compose.ui.res.stringResource
import app.ui.scroll.ScrollableColumn
import app.ui.inputtext.InputText

@Composable
fun ReportFormContent(
    buttonState: MutableState<ActiveState>,
    comment: MutableState<String>
) {
    ScrollableColumn {
        Text(
            text = stringResource(R.string.please_describe_reason_for_report),
            modifier = Modifier
                .align(Alignment.CenterHorizontally)
                .padding(top = 12.dp)
                .padding(horizontal = 16.dp),
            color = ColorPalette.colorWhite,
            fontSize = 16.sp,
        )
        // The handler is remembered with both state objects as keys, so recomposition reuses it,
        // and a new one is built only when a different state instance is passed in.
        InputText(
            InputFieldType.EnterDetails,
            comment,
            remember(comment, buttonState) { CommentChangeHandler(comment, buttonState) },
            modifier = Modifier.padding(top = 24.dp).padding(horizontal = 16.dp),
        )
    }
}
