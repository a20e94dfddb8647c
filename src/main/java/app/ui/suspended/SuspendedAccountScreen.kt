/*
 * Renders the suspended-account notice as a card on a full-screen column with horizontal padding.
 * A large title is followed by two paragraphs, each built from a list of plain and clickable text
 * items. The terms paragraph and the support-contact paragraph are separated by a thin divider.
 * Each clickable span only calls one of the two callbacks passed in, so navigation and email are
 * left to the caller.
 */
package app.ui.suspended

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Divider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.design.Dimensions as AppShapes
import app.design.ColorPalette as Palette
import app.text.TextItem.ClickableTextItem
import app.text.TextItem.PlainTextItem
import app.resources.StringResource
import app.text.TextParts
import app.text.showStyledText
import com.quasavik.androidapp.R
import y1.z_2

@Composable
fun AccountSuspendedContent(onTermsClick: () -> Unit, onSendMessageClick: () -> Unit) {

    Column(
        modifier = Modifier.fillMaxSize().padding(horizontal = 16.dp)
    ) {

        // The card pads start, top and bottom but not end; the title adds its own end padding
        // instead.
        Column(
            modifier = Modifier
                .padding(top = 50.dp)
                .background(Palette.colorSurface, AppShapes.card)
                .padding(start = 16.dp, top = 16.dp, bottom = 16.dp)
        ) {

            StringResource.fromRes(R.string.account_suspended).showStyledText(color = Palette.colorWhite, fontSize = 28.sp, fontWeight = z_2.H, modifier = Modifier.padding(end = 16.dp))

            // The trailing space keeps this part apart from the clickable text that follows it in
            // the same paragraph.
            val text1 = stringResource(R.string.account_blocked_text_first_part_one) + " "
            val text2 = stringResource(R.string.account_blocked_text_first_part_two)

            listOf(
                PlainTextItem(text1),
                ClickableTextItem(
                    text = text2,
                    color = Palette.colorIvory,
                    onClick = { onTermsClick() }
                )
            ).TextParts(color = Palette.colorGray, fontSize = 17.sp, modifier = Modifier.padding(top = 12.dp))

            Divider(modifier = Modifier.padding(top = 24.dp), color = Palette.colorTealLight, thickness = 0.5.dp)

            val textMain = stringResource(R.string.account_blocked_text_second_part_one) + " "
            // This contact text is a literal rather than a string resource, so it stays the same
            // in every locale; tapping it only calls onSendMessageClick.
            val emailSupport = "support@company.example"
            val textEnd = stringResource(R.string.account_blocked_text_second_part_two)

            // This paragraph puts the clickable contact text between two plain parts, so it reads
            // as part of a sentence.
            listOf(
                PlainTextItem(textMain),
                ClickableTextItem(
                    text = emailSupport,
                    color = Palette.colorIvory,
                    onClick = { onSendMessageClick() }
                ),
                PlainTextItem(textEnd)
            ).TextParts(color = Palette.colorGray, fontSize = 17.sp, modifier = Modifier.padding(top = 24.dp))

        }

    }

}
