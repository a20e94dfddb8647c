/*
 * Builds the delete-account screen in Compose as a scrollable column: a heading, an instruction
 * line, a warning paragraph with a clickable mail segment, and an info tip. DeleteAccountScreen
 * only lays out this content and passes onMailClick to DeleteAccountWarning, which calls it when a
 * tap lands inside the annotated range.
 */
package app.account

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.ClickableText
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.quasavik.androidapp.R
import app.design.ColorPalette as AppColors
import app.ui.scroll.ScrollableColumn

@Composable
fun DeleteAccountScreen(
    onMailClick: () -> Unit
) {
    ScrollableColumn(
        modifier = Modifier.padding(horizontal = 16.dp, vertical = 24.dp)
    ) {
        Text(
            text = stringResource(R.string.we_are_sorry_to_see_you_go),
            modifier = Modifier,
            color = AppColors.textPrimary,
            fontSize = 28.sp,
            fontWeight = y1.z_2.H
        )

        Text(
            modifier = Modifier.padding(top = 16.dp),
            text = stringResource(R.string.to_delete_account),
            color = AppColors.textPrimary,
            fontSize = 17.sp
        )

        // After the heading, each block sets its own 16dp top padding, because the column is given
        // no spacing argument.
        DeleteAccountWarning(
            modifier = Modifier.padding(top = 16.dp),
            onMailClick = onMailClick
        )

        Row(
            modifier = Modifier.padding(top = 16.dp)
        ) {
            // The null contentDescription makes accessibility services skip the icon, so only the
            // tip text is read.
            Image(
                painter = painterResource(R.drawable.ic_info_v2),
                contentDescription = null
            )

            Text(
                modifier = Modifier.padding(start = 8.dp),
                text = stringResource(R.string.delete_account_tip),
                color = AppColors.textSecondary,
                fontSize = 11.sp
            )
        }
    }
}

@Composable
fun DeleteAccountWarning(
    modifier: Modifier = Modifier,
    onMailClick: () -> Unit
) {
    // Three styled runs share a 17sp size. Only the middle run sits between pushStringAnnotation
    // and pop, so only its character offsets carry the tag that the click handler looks up.
    val text = buildAnnotatedString {
        withStyle(SpanStyle(fontSize = 17.sp)) {
            withStyle(SpanStyle(color = AppColors.textPrimary)) {
                append(stringResource(R.string.to_delete_account_first))
            }
            pushStringAnnotation("", "")
            withStyle(SpanStyle(color = AppColors.link)) {
                append("")
            }
            pop()
            withStyle(SpanStyle(color = AppColors.textPrimary)) {
                append(stringResource(R.string.to_delete_account_second))
            }
        }
    }
    // ClickableText reports the tapped character offset. Querying with start and end both equal to
    // that offset returns only the annotations that cover that character, and the tag passed there
    // must match the pushed tag, or the mail action never fires.
    ClickableText(
        text = text,
        modifier = modifier,
        style = TextStyle(),
        onClick = { offset ->
            // Only a click on the annotated segment triggers the mail action
            if (text.getStringAnnotations("", offset, offset).firstOrNull() != null) {
                onMailClick()
            }
        }
    )
}
